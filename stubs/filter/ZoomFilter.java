// Stand-in for the image editor's Zoom filter.
package filter;

import shader.ZoomShader;

public class ZoomFilter extends TransitionFilter {
    public ZoomFilter() {
        super(new ZoomShader());
    }
}
