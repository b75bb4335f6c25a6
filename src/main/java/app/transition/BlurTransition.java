/*
 * Runs a BlurFilter. On applyUniforms it binds the filter's program, then writes a float intensity
 * and an integer pass count. createProgram has to come first.
 */
package app.transition;

import android.opengl.GLES20;

import filter.BlurFilter;
import shader.BlurShader;

public class BlurTransition extends Transition {
    public float intensity=.1f;
    public int passes=6;

    public BlurTransition() {
        super(BlurTransition.class.getSimpleName(), 36);
    }

    @Override
    public void createProgram() {
        filter = new BlurFilter();
    }

    @Override
    public void applyUniforms() {
        BlurFilter blurFilter = (BlurFilter) filter;
        GLES20.glUseProgram(blurFilter.program);
        GLES20.glUniform1f(((BlurShader) blurFilter.shader).uniforms.get("intensity").location, intensity);
        GLES20.glUseProgram(blurFilter.program);
        // passes is an int, default 6, so it goes through glUniform1i.
        GLES20.glUniform1i(((BlurShader) blurFilter.shader).uniforms.get("passes").location, passes);
    }
}
