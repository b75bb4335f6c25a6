/*
 * Drives a DirectionSmoothFilter with a direction vector, sent as a float pair, and a float
 * smoothness. applyUniforms casts the filter, so createProgram must run before it.
 */
package app.transition;

import android.opengl.GLES20;

import filter.DirectionSmoothFilter;
import shader.DirectionSmoothShader;

public class DirectionSmoothTransition extends Transition {
    public float directionX=1f;
    /**
     * Together with directionX, this gives a default vector of (1, -1).
     */
    public float directionY=-1f;
    public float smoothness=.5f;

    public DirectionSmoothTransition() {
        super(DirectionSmoothTransition.class.getSimpleName(), 21);
    }

    @Override
    public void createProgram() {
        filter = new DirectionSmoothFilter();
    }

    @Override
    public void applyUniforms() {
        DirectionSmoothFilter directionSmoothFilter = (DirectionSmoothFilter) filter;
        // The program is bound before each write because glUniform calls affect the program
        // currently in use.
        GLES20.glUseProgram(directionSmoothFilter.program);
        ((DirectionSmoothShader) directionSmoothFilter.shader).setUniform2f("direction", directionX, directionY);
        GLES20.glUseProgram(directionSmoothFilter.program);
        GLES20.glUniform1f(((DirectionSmoothShader) directionSmoothFilter.shader).uniforms.get("smoothness").location, smoothness);
    }
}
