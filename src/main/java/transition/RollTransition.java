package transition;

import app.transition.Transition;
import filter.RollFilter;

public class RollTransition extends Transition {
    public RollTransition() {
        // The name comes from getSimpleName, giving "RollTransition"; the type code is 61.
        super(RollTransition.class.getSimpleName(), 61);
    }

    @Override
    public void createProgram() {
        filter = new RollFilter();
    }
}
