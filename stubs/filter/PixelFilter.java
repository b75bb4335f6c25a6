// Stand-in for the image editor's Pixel filter.
package filter;

import shader.PixelShader;

public class PixelFilter extends TransitionFilter {
    public PixelFilter() {
        super(new PixelShader());
    }
}
