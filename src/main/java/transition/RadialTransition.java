package transition;

import app.transition.Transition;
import filter.RadialFilter;

public class RadialTransition extends Transition {
    public RadialTransition() {
        // The name comes from getSimpleName, giving "RadialTransition"; the type code is 62.
        super(RadialTransition.class.getSimpleName(), 62);
    }

    @Override
    public void createProgram() {
        filter = new RadialFilter();
    }
}
