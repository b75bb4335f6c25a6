/*
 * Installs a WindowFilter and uploads no parameters, keeping the base empty applyUniforms.
 */
package app.transition;

import filter.WindowFilter;

public class WindowTransition extends Transition {
    public WindowTransition() {
        super(WindowTransition.class.getSimpleName(), 26);
    }

    @Override
    public void createProgram() {
        filter = new WindowFilter();
    }
}
