/*
 * Installs a CrossFilter and keeps the inherited empty applyUniforms, so no parameters are
 * uploaded.
 */
package app.transition;

import filter.CrossFilter;

public class CrossTransition extends Transition {
    public CrossTransition() {
        super(CrossTransition.class.getSimpleName(), 1);
    }

    @Override
    public void createProgram() {
        filter = new CrossFilter();
    }
}
