package app.transition;

import android.opengl.GLES20;

import filter.SquaresFilter;
import shader.SquaresShader;

public class SquaresTransition extends Transition {
    public int squaresMin = 20;
    public int step = 50;

    public SquaresTransition() {
        super(SquaresTransition.class.getSimpleName(), 43);
    }

    @Override
    public void createProgram() {
        filter = new SquaresFilter();
    }

    @Override
    public void applyUniforms() {
        // The cast needs createProgram to have set a SquaresFilter.
        SquaresFilter squaresFilter = (SquaresFilter) filter;
        // Binding the program makes the writes below land in it. squaresMin goes as the pair
        // (squaresMin, squaresMin) through setUniform2i; step is sent alone.
        GLES20.glUseProgram(squaresFilter.program);
        ((SquaresShader) squaresFilter.shader).setUniform2i("squaresMin", squaresMin, squaresMin);
        GLES20.glUseProgram(squaresFilter.program);
        GLES20.glUniform1i(((SquaresShader) squaresFilter.shader).uniforms.get("step").location, step);
    }
}
