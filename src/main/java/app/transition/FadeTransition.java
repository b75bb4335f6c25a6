/*
 * Installs a FadeFilter and uploads no parameters, so the inherited empty applyUniforms applies.
 */
package app.transition;

import filter.FadeFilter;

public class FadeTransition extends Transition {
    public FadeTransition() {
        super(FadeTransition.class.getSimpleName(), 16);
    }

    @Override
    public void createProgram() {
        filter = new FadeFilter();
    }
}
