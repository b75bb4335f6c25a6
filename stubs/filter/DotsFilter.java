// Stand-in for the image editor's Dots filter.
package filter;

import shader.DotsShader;

public class DotsFilter extends TransitionFilter {
    public DotsFilter() {
        super(new DotsShader());
    }
}
