package app.transition;

import android.opengl.GLES20;

import filter.DirectionFilter;
import shader.DirectionShader;

public class DirectionTransition extends Transition {
    public float directionX = -1f;
    public float directionY = 1f;

    public DirectionTransition() {
        super(DirectionTransition.class.getSimpleName(), 20);
    }

    @Override
    public void createProgram() {
        filter = new DirectionFilter();
    }

    @Override
    public void applyUniforms() {
        // The cast needs createProgram to have set a DirectionFilter. The program is bound first,
        // and "direction" is written as a float pair, which defaults to (-1, 1).
        DirectionFilter directionFilter = (DirectionFilter) filter;
        GLES20.glUseProgram(directionFilter.program);
        ((DirectionShader) directionFilter.shader).setUniform2f("direction", directionX, directionY);
    }
}
