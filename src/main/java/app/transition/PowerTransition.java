/*
 * Couples a PowerFilter with a single float, power (default 5), uploaded after binding the
 * filter's program. The cast in applyUniforms requires createProgram to have run first.
 */
package app.transition;

import android.opengl.GLES20;

import filter.PowerFilter;
import shader.PowerShader;

public class PowerTransition extends Transition {
    public float power=5.f;

    public PowerTransition() {
        super(PowerTransition.class.getSimpleName(), 13);
    }

    @Override
    public void createProgram() {
        filter = new PowerFilter();
    }

    @Override
    public void applyUniforms() {
        PowerFilter powerFilter = (PowerFilter) filter;
        GLES20.glUseProgram(powerFilter.program);
        GLES20.glUniform1f(((PowerShader) powerFilter.shader).uniforms.get("power").location, power);
    }
}
