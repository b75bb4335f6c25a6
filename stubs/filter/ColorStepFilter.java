// Stand-in for the image editor's ColorStep filter.
package filter;

import shader.ColorStepShader;

public class ColorStepFilter extends TransitionFilter {
    public ColorStepFilter() {
        super(new ColorStepShader());
    }
}
