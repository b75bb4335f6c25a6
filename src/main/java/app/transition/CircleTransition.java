/*
 * Sets up a CircleFilter and feeds it a center point, a threshold and an edge fade width. The
 * center defaults to (0.5, 0.5) and goes as one pair through the shader's setUniform2f.
 */
package app.transition;

import android.opengl.GLES20;

import filter.CircleFilter;
import shader.CircleShader;

public class CircleTransition extends Transition {
    public float centerX=0.5f;
    public float centerY=0.5f;
    public float threshold=3f;
    public float fadeEdge=0.1f;

    public CircleTransition() {
        super(CircleTransition.class.getSimpleName(), 15);
    }

    @Override
    public void createProgram() {
        filter = new CircleFilter();
    }

    @Override
    public void applyUniforms() {
        CircleFilter circleFilter = (CircleFilter) filter;
        // A glUniform call writes to the program currently in use, so the filter's program is
        // bound before the writes.
        GLES20.glUseProgram(circleFilter.program);
        ((CircleShader) circleFilter.shader).setUniform2f("center", centerX, centerY);
        GLES20.glUseProgram(circleFilter.program);
        GLES20.glUniform1f(((CircleShader) circleFilter.shader).uniforms.get("threshold").location, threshold);
        GLES20.glUseProgram(circleFilter.program);
        GLES20.glUniform1f(((CircleShader) circleFilter.shader).uniforms.get("fadeEdge").location, fadeEdge);
    }
}
