/*
 * Drives a GrainFilter with three floats, scale, smoothness and seed, each written after binding
 * the filter's program. createProgram must run before applyUniforms so the cast finds a
 * GrainFilter.
 */
package app.transition;

import android.opengl.GLES20;

import filter.GrainFilter;
import shader.GrainShader;

public class GrainTransition extends Transition {
    public float scale=4;
    public float smoothness=.01f;
    /**
     * The fields are read again on each applyUniforms call, so a changed seed takes effect on the
     * next upload.
     */
    public float seed=12.9898f;

    public GrainTransition() {
        super(GrainTransition.class.getSimpleName(), 41);
    }

    @Override
    public void createProgram() {
        filter = new GrainFilter();
    }

    @Override
    public void applyUniforms() {
        GrainFilter grainFilter = (GrainFilter) filter;
        GLES20.glUseProgram(grainFilter.program);
        GLES20.glUniform1f(((GrainShader) grainFilter.shader).uniforms.get("scale").location, scale);
        GLES20.glUseProgram(grainFilter.program);
        GLES20.glUniform1f(((GrainShader) grainFilter.shader).uniforms.get("smoothness").location, smoothness);
        GLES20.glUseProgram(grainFilter.program);
        GLES20.glUniform1f(((GrainShader) grainFilter.shader).uniforms.get("seed").location, seed);
    }
}
