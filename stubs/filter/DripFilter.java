// Stand-in for the image editor's Drip filter.
package filter;

import shader.DripShader;

public class DripFilter extends TransitionFilter {
    public DripFilter() {
        super(new DripShader());
    }
}
