// Stand-in for the image editor's SquaresDirection filter.
package filter;

import shader.SquaresDirectionShader;

public class SquaresDirectionFilter extends TransitionFilter {
    public SquaresDirectionFilter() {
        super(new SquaresDirectionShader());
    }
}
