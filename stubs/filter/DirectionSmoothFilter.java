// Stand-in for the image editor's DirectionSmooth filter.
package filter;

import shader.DirectionSmoothShader;

public class DirectionSmoothFilter extends TransitionFilter {
    public DirectionSmoothFilter() {
        super(new DirectionSmoothShader());
    }
}
