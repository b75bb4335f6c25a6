package transition;

import app.transition.Transition;
import filter.FlipFilter;

public class FlipTransition extends Transition {
    public FlipTransition() {
        // The name comes from getSimpleName, giving "FlipTransition"; the type code is 60.
        super(FlipTransition.class.getSimpleName(), 60);
    }

    @Override
    public void createProgram() {
        filter = new FlipFilter();
    }
}
