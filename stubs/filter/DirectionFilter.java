// Stand-in for the image editor's Direction filter.
package filter;

import shader.DirectionShader;

public class DirectionFilter extends TransitionFilter {
    public DirectionFilter() {
        super(new DirectionShader());
    }
}
