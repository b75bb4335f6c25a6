// Stand-in for the image editor's PageCurl filter.
package filter;

import shader.TransitionShader;

public class PageCurlFilter extends TransitionFilter {
    public PageCurlFilter() {
        super(new TransitionShader());
    }
}
