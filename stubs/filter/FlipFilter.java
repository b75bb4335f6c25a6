// Stand-in for the image editor's Flip filter.
package filter;

import shader.TransitionShader;

public class FlipFilter extends TransitionFilter {
    public FlipFilter() {
        super(new TransitionShader());
    }
}
