// Stand-in for the image editor's Window filter.
package filter;

import shader.TransitionShader;

public class WindowFilter extends TransitionFilter {
    public WindowFilter() {
        super(new TransitionShader());
    }
}
