/*
 * Drives a BlindsFilter with a float smoothness and an opening flag. applyUniforms needs
 * createProgram to have set the filter first.
 */
package app.transition;

import android.opengl.GLES20;

import filter.BlindsFilter;
import shader.BlindsShader;

public class BlindsTransition extends Transition {
    public float smoothness = 0.3f;
    public boolean opening = true;

    public BlindsTransition() {
        super(BlindsTransition.class.getSimpleName(), 11);
    }

    @Override
    public void createProgram() {
        filter = new BlindsFilter();
    }

    @Override
    public void applyUniforms() {
        BlindsFilter blindsFilter = (BlindsFilter) filter;
        GLES20.glUseProgram(blindsFilter.program);
        GLES20.glUniform1f(((BlindsShader) blindsFilter.shader).uniforms.get("smoothness").location, smoothness);
        GLES20.glUseProgram(blindsFilter.program);
        // The shader takes the flag as an int, so true is sent as 1 and false as 0.
        GLES20.glUniform1i(((BlindsShader) blindsFilter.shader).uniforms.get("opening").location, opening ? 1 : 0);
    }
}
