// Stand-in for the image editor's Fade filter.
package filter;

import shader.TransitionShader;

public class FadeFilter extends TransitionFilter {
    public FadeFilter() {
        super(new TransitionShader());
    }
}
