/*
 * Installs a SlideFilter with no parameters of its own, keeping the base empty applyUniforms.
 */
package app.transition;

import filter.SlideFilter;

public class SlideTransition extends Transition {
    public SlideTransition() {
        super(SlideTransition.class.getSimpleName(), 59);
    }

    @Override
    public void createProgram() {
        filter = new SlideFilter();
    }
}
