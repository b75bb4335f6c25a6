// Stand-in for the image editor's Radial filter.
package filter;

import shader.TransitionShader;

public class RadialFilter extends TransitionFilter {
    public RadialFilter() {
        super(new TransitionShader());
    }
}
