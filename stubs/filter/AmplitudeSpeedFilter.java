// Stand-in for the image editor's AmplitudeSpeed filter.
package filter;

import shader.AmplitudeSpeedShader;

public class AmplitudeSpeedFilter extends TransitionFilter {
    public AmplitudeSpeedFilter() {
        super(new AmplitudeSpeedShader());
    }
}
