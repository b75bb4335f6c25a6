// Stand-in for the image editor's Blinds filter.
package filter;

import shader.BlindsShader;

public class BlindsFilter extends TransitionFilter {
    public BlindsFilter() {
        super(new BlindsShader());
    }
}
