/*
 * Installs a SimpleFilter and uploads no parameters, so the inherited empty applyUniforms is used.
 */
package app.transition;

import filter.SimpleFilter;

public class SimpleTransition extends Transition {
    public SimpleTransition() {
        super(SimpleTransition.class.getSimpleName(), 4);
    }

    @Override
    public void createProgram() {
        filter=new SimpleFilter();
    }
}
