// Stand-in for the image editor's ZoomBlur filter.
package filter;

import shader.ZoomBlurShader;

public class ZoomBlurFilter extends TransitionFilter {
    public ZoomBlurFilter() {
        super(new ZoomBlurShader());
    }
}
