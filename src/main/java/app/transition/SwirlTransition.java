/*
 * Installs a SwirlFilter and uploads no parameters, so the inherited empty applyUniforms applies.
 */
package app.transition;

import filter.SwirlFilter;

public class SwirlTransition extends Transition{
    public SwirlTransition() {
        super(SwirlTransition.class.getSimpleName(), 31);
    }

    @Override
    public void createProgram() {
        filter = new SwirlFilter();
    }
}
