// Stand-in for the image editor's Bulge filter.
package filter;

import shader.BulgeShader;

public class BulgeFilter extends TransitionFilter {
    public BulgeFilter() {
        super(new BulgeShader());
    }
}
