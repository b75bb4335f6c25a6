/*
 * Installs a BasicFilter and adds no uniforms, so the inherited empty applyUniforms is used.
 */
package app.transition;

import filter.BasicFilter;

public class BasicTransition extends Transition {
    public BasicTransition() {
        super(BasicTransition.class.getSimpleName(), 5);
    }

    @Override
    public void createProgram() {
        filter = new BasicFilter();
    }
}
