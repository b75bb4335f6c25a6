/*
 * Installs a CubeFilter and uploads no parameters, relying on the base no-op applyUniforms.
 */
package app.transition;

import filter.CubeFilter;

public class CubeTransition extends Transition {
    public CubeTransition() {
        super(CubeTransition.class.getSimpleName(), 24);
    }

    @Override
    public void createProgram() {
        filter = new CubeFilter();
    }

}
