// Stand-in for the image editor's Slide filter.
package filter;

import shader.TransitionShader;

public class SlideFilter extends TransitionFilter {
    public SlideFilter() {
        super(new TransitionShader());
    }
}
