// Stand-in for the image editor's Size filter.
package filter;

import shader.SizeShader;

public class SizeFilter extends TransitionFilter {
    public SizeFilter() {
        super(new SizeShader());
    }
}
