/*
 * Drives a PixelFilter with two parameters. An integer size is sent as the pair (sizeX, sizeY)
 * through setUniform2i, with default (10, 10), and a float smoothness follows.
 */
package app.transition;

import android.opengl.GLES20;

import filter.PixelFilter;
import shader.PixelShader;

public class PixelTransition extends Transition {
    public float smoothness=0.5f;
    public int sizeX=10;
    public int sizeY=10;
    
    public PixelTransition() {
        super(PixelTransition.class.getSimpleName(), 47);
    }

    @Override
    public void createProgram() {
        filter = new PixelFilter();
    }

    @Override
    public void applyUniforms() {
        PixelFilter pixelFilter = (PixelFilter) filter;
        // Binding the program first makes the writes below land in this filter's program.
        GLES20.glUseProgram(pixelFilter.program);
        ((PixelShader) pixelFilter.shader).setUniform2i("size", sizeX, sizeY);
        GLES20.glUseProgram(pixelFilter.program);
        GLES20.glUniform1f(((PixelShader) pixelFilter.shader).uniforms.get("smoothness").location, smoothness);
    }
}
