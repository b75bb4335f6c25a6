/*
 * Couples a GlitchFilter with one float, intensity (default 0.3), written after binding the
 * filter's program. The cast in applyUniforms needs createProgram to have run first.
 */
package app.transition;

import android.opengl.GLES20;

import filter.GlitchFilter;
import shader.GlitchShader;

public class GlitchTransition extends Transition {
    public float intensity=0.3f;

    public GlitchTransition() {
        super(GlitchTransition.class.getSimpleName(), 28);
    }

    @Override
    public void createProgram() {
        filter = new GlitchFilter();
    }

    @Override
    public void applyUniforms() {
        GlitchFilter glitchFilter = (GlitchFilter) filter;
        GLES20.glUseProgram(glitchFilter.program);
        GLES20.glUniform1f(((GlitchShader) glitchFilter.shader).uniforms.get("intensity").location, intensity);
    }
}
