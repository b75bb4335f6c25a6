// Stand-in for the image editor's Cross filter.
package filter;

import shader.TransitionShader;

public class CrossFilter extends TransitionFilter {
    public CrossFilter() {
        super(new TransitionShader());
    }
}
