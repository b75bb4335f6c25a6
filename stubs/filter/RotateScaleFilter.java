// Stand-in for the image editor's RotateScale filter.
package filter;

import shader.RotateScaleShader;

public class RotateScaleFilter extends TransitionFilter {
    public RotateScaleFilter() {
        super(new RotateScaleShader());
    }
}
