// Stand-in for the image editor's Glitch filter.
package filter;

import shader.GlitchShader;

public class GlitchFilter extends TransitionFilter {
    public GlitchFilter() {
        super(new GlitchShader());
    }
}
