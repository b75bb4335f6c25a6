/*
 * Installs a PlainFilter and uploads no parameters, so the base empty applyUniforms stands.
 */
package app.transition;

import filter.PlainFilter;

public class PlainTransition extends Transition {
    public PlainTransition() {
        super(PlainTransition.class.getSimpleName(), 40);
    }

    @Override
    public void createProgram() {
        filter = new PlainFilter();
    }
}
