// Stand-in for the image editor's Ripple filter.
package filter;

import shader.RippleShader;

public class RippleFilter extends TransitionFilter {
    public RippleFilter() {
        super(new RippleShader());
    }
}
