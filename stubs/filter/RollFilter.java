// Stand-in for the image editor's Roll filter.
package filter;

import shader.TransitionShader;

public class RollFilter extends TransitionFilter {
    public RollFilter() {
        super(new TransitionShader());
    }
}
