// Stand-in for the image editor's Basic filter.
package filter;

import shader.TransitionShader;

public class BasicFilter extends TransitionFilter {
    public BasicFilter() {
        super(new TransitionShader());
    }
}
