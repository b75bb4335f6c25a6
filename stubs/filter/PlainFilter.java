// Stand-in for the image editor's Plain filter.
package filter;

import shader.TransitionShader;

public class PlainFilter extends TransitionFilter {
    public PlainFilter() {
        super(new TransitionShader());
    }
}
