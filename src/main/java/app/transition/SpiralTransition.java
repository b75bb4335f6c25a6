/*
 * Drives a SpiralFilter with a center point, a rotation count, a scale and a background RGBA
 * colour. applyUniforms binds the program before each of its four writes and needs createProgram
 * to have installed the filter.
 */
package app.transition;

import android.opengl.GLES20;

import filter.SpiralFilter;
import shader.SpiralShader;

public class SpiralTransition extends Transition {
    public float centerX=0.5f;
    public float centerY=0.5f;
    public float rotations=1.0f;
    public float scale=8.0f;
    /**
     * The four back fields form one colour, sent together as backColor through setUniform4f. The
     * default is a dark grey with full alpha, (0.15, 0.15, 0.15, 1).
     */
    public float backRed=0.15f;
    public float backGreen=0.15f;
    public float backBlue=0.15f;
    public float backAlpha=1.0f;

    public SpiralTransition() {
        super(SpiralTransition.class.getSimpleName(), 49);
    }

    @Override
    public void createProgram() {
        filter = new SpiralFilter();
    }

    @Override
    public void applyUniforms() {
        SpiralFilter spiralFilter = (SpiralFilter) filter;
        GLES20.glUseProgram(spiralFilter.program);
        ((SpiralShader) spiralFilter.shader).setUniform2f("center", centerX, centerY);
        GLES20.glUseProgram(spiralFilter.program);
        GLES20.glUniform1f(((SpiralShader) spiralFilter.shader).uniforms.get("rotations").location, rotations);
        GLES20.glUseProgram(spiralFilter.program);
        GLES20.glUniform1f(((SpiralShader) spiralFilter.shader).uniforms.get("scale").location, scale);
        GLES20.glUseProgram(spiralFilter.program);
        ((SpiralShader) spiralFilter.shader).setUniform4f("backColor", backRed, backGreen, backBlue, backAlpha);
    }
}
