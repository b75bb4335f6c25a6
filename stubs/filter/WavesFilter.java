// Stand-in for the image editor's Waves filter.
package filter;

import shader.WavesShader;

public class WavesFilter extends TransitionFilter {
    public WavesFilter() {
        super(new WavesShader());
    }
}
