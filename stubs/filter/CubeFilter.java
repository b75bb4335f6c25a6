// Stand-in for the image editor's Cube filter.
package filter;

import shader.TransitionShader;

public class CubeFilter extends TransitionFilter {
    public CubeFilter() {
        super(new TransitionShader());
    }
}
