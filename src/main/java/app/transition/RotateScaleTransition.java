/*
 * Drives a RotateScaleFilter with two floats, rotation (default 6) and scale (default 1.2), each
 * written after binding the filter's program. createProgram must precede applyUniforms so the cast
 * finds a RotateScaleFilter.
 */
package app.transition;

import android.opengl.GLES20;

import filter.RotateScaleFilter;
import shader.RotateScaleShader;

public class RotateScaleTransition extends Transition {
    public float rotation=6f;
    public float scale=1.2f;

    public RotateScaleTransition() {
        super(RotateScaleTransition.class.getSimpleName(), 25);
    }

    @Override
    public void createProgram() {
        filter = new RotateScaleFilter();
    }

    @Override
    public void applyUniforms() {
        RotateScaleFilter rotateScaleFilter = (RotateScaleFilter) filter;
        GLES20.glUseProgram(rotateScaleFilter.program);
        // The public fields are read again on each call, so changed values reach the shader on the
        // next applyUniforms.
        GLES20.glUniform1f(((RotateScaleShader) rotateScaleFilter.shader).uniforms.get("rotation").location, rotation);
        GLES20.glUseProgram(rotateScaleFilter.program);
        GLES20.glUniform1f(((RotateScaleShader) rotateScaleFilter.shader).uniforms.get("scale").location, scale);
    }
}
