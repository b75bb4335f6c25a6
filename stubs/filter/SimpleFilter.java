// Stand-in for the image editor's Simple filter.
package filter;

import shader.TransitionShader;

public class SimpleFilter extends TransitionFilter {
    public SimpleFilter() {
        super(new TransitionShader());
    }
}
