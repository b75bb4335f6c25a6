/*
 * Drives a ColorStepFilter with two RGBA colours, fromStep and toStep. Each is built from four
 * float fields and sent through setUniform4f, and the defaults run from (0, 0.2, 0.4, 0) to (0.6,
 * 0.8, 1, 1).
 */
package app.transition;

import android.opengl.GLES20;

import filter.ColorStepFilter;
import shader.ColorStepShader;

public class ColorStepTransition extends Transition {
    public float fromRed=0f;
    public float fromGreen=0.2f;
    public float fromBlue=0.4f;
    public float fromAlpha=0f;
    public float toRed=0.6f;
    public float toGreen=0.8f;
    public float toBlue=1f;
    public float toAlpha=1f;

    public ColorStepTransition() {
        super(ColorStepTransition.class.getSimpleName(), 12);
    }

    @Override
    public void createProgram() {
        filter= new ColorStepFilter();
    }

    @Override
    public void applyUniforms() {
        ColorStepFilter colorStepFilter = (ColorStepFilter) filter;
        // Binding the filter's program first makes the four-float writes below land in it.
        GLES20.glUseProgram(colorStepFilter.program);
        ((ColorStepShader) colorStepFilter.shader).setUniform4f("fromStep", fromRed, fromGreen, fromBlue, fromAlpha);
        GLES20.glUseProgram(colorStepFilter.program);
        ((ColorStepShader) colorStepFilter.shader).setUniform4f("toStep", toRed, toGreen, toBlue, toAlpha);
    }
}
