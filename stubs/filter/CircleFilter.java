// Stand-in for the image editor's Circle filter.
package filter;

import shader.CircleShader;

public class CircleFilter extends TransitionFilter {
    public CircleFilter() {
        super(new CircleShader());
    }
}
