// Stand-in for the image editor's Power filter.
package filter;

import shader.PowerShader;

public class PowerFilter extends TransitionFilter {
    public PowerFilter() {
        super(new PowerShader());
    }
}
