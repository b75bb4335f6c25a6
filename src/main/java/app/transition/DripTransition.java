/*
 * Drives a DripFilter with five parameters: an integer bar count and four floats, amplitude,
 * noise, frequency and dripScale. applyUniforms binds the filter's program before each write and
 * relies on createProgram having already installed a DripFilter.
 */
package app.transition;

import android.opengl.GLES20;

import filter.DripFilter;
import shader.DripShader;

public class DripTransition extends Transition {
    public int bars=30;
    public float amplitude=2.f;
    public float noise=0.1f;
    public float frequency=0.5f;
    public float dripScale=0.5f;

    public DripTransition() {
        super(DripTransition.class.getSimpleName(), 22);
    }

    @Override
    public void createProgram() {
        filter = new DripFilter();
    }

    @Override
    public void applyUniforms() {
        // If createProgram has not run, filter is null and the program lookup below throws a
        // NullPointerException.
        DripFilter dripFilter = (DripFilter) filter;
        GLES20.glUseProgram(dripFilter.program);
        // bars is an int, so it is written with glUniform1i, while the other four use glUniform1f.
        GLES20.glUniform1i(((DripShader) dripFilter.shader).uniforms.get("bars").location, bars);
        GLES20.glUseProgram(dripFilter.program);
        GLES20.glUniform1f(((DripShader) dripFilter.shader).uniforms.get("amplitude").location, amplitude);
        GLES20.glUseProgram(dripFilter.program);
        GLES20.glUniform1f(((DripShader) dripFilter.shader).uniforms.get("noise").location, noise);
        GLES20.glUseProgram(dripFilter.program);
        GLES20.glUniform1f(((DripShader) dripFilter.shader).uniforms.get("frequency").location, frequency);
        GLES20.glUseProgram(dripFilter.program);
        GLES20.glUniform1f(((DripShader) dripFilter.shader).uniforms.get("dripScale").location, dripScale);
    }
}
