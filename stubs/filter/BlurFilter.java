// Stand-in for the image editor's Blur filter.
package filter;

import shader.BlurShader;

public class BlurFilter extends TransitionFilter {
    public BlurFilter() {
        super(new BlurShader());
    }
}
