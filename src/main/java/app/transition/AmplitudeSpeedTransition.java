/*
 * Wraps an AmplitudeSpeedFilter as a transition and uploads two floats, amplitude and speed, to
 * its shader. createProgram must run before applyUniforms, because applyUniforms casts the filter
 * and reads its program and shader.
 */
package app.transition;

import android.opengl.GLES20;

import filter.AmplitudeSpeedFilter;
import shader.AmplitudeSpeedShader;

public class AmplitudeSpeedTransition extends Transition {
    public float amplitude=100f;
    public float speed=50f;

    public AmplitudeSpeedTransition() {
        // Passes the simple class name and the type code 48 to the base Transition.
        super(AmplitudeSpeedTransition.class.getSimpleName(), 48);
    }

    @Override
    public void createProgram() {
        filter = new AmplitudeSpeedFilter();
    }

    @Override
    public void applyUniforms() {
        AmplitudeSpeedFilter amplitudeSpeedFilter = (AmplitudeSpeedFilter) filter;
        GLES20.glUseProgram(amplitudeSpeedFilter.program);
        GLES20.glUniform1f(((AmplitudeSpeedShader) amplitudeSpeedFilter.shader).uniforms.get("amplitude").location, amplitude);
        GLES20.glUseProgram(amplitudeSpeedFilter.program);
        GLES20.glUniform1f(((AmplitudeSpeedShader) amplitudeSpeedFilter.shader).uniforms.get("speed").location, speed);
    }
}
