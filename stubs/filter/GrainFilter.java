// Stand-in for the image editor's Grain filter.
package filter;

import shader.GrainShader;

public class GrainFilter extends TransitionFilter {
    public GrainFilter() {
        super(new GrainShader());
    }
}
