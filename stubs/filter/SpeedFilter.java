// Stand-in for the image editor's Speed filter.
package filter;

import shader.SpeedShader;

public class SpeedFilter extends TransitionFilter {
    public SpeedFilter() {
        super(new SpeedShader());
    }
}
