// Stand-in for the image editor's Swirl filter.
package filter;

import shader.TransitionShader;

public class SwirlFilter extends TransitionFilter {
    public SwirlFilter() {
        super(new TransitionShader());
    }
}
