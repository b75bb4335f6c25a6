// Stand-in for the image editor's Squares filter.
package filter;

import shader.SquaresShader;

public class SquaresFilter extends TransitionFilter {
    public SquaresFilter() {
        super(new SquaresShader());
    }
}
