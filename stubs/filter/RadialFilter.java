// Stand-in for the image editor's Radial filter.
package filter;

import shader.RadialShader;

public class RadialFilter extends TransitionFilter {
    public RadialFilter() {
        super(new RadialShader());
    }
}
