/*
 * Installs a PageCurlFilter and uploads no parameters, leaving the inherited empty applyUniforms
 * in place.
 */
package app.transition;

import filter.PageCurlFilter;

public class PageCurlTransition extends Transition {
    public PageCurlTransition() {
        super(PageCurlTransition.class.getSimpleName(), 30);
    }

    @Override
    public void createProgram() {
        filter = new PageCurlFilter();
    }
}
