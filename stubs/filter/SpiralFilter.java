// Stand-in for the image editor's Spiral filter.
package filter;

import shader.SpiralShader;

public class SpiralFilter extends TransitionFilter {
    public SpiralFilter() {
        super(new SpiralShader());
    }
}
