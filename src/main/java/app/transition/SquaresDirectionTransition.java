/*
 * Drives a SquaresDirectionFilter with an integer grid count, a float direction vector and a float
 * smoothness. The grid goes as an int pair through setUniform2i and the direction as a float pair
 * through setUniform2f. createProgram must run before applyUniforms.
 */
package app.transition;

import android.opengl.GLES20;

import filter.SquaresDirectionFilter;
import shader.SquaresDirectionShader;

public class SquaresDirectionTransition extends Transition {
    public int squaresX=10;
    public int squaresY=10;
    public float directionX=1f;
    /**
     * Together with directionX, this gives a default direction of (1, -0.5).
     */
    public float directionY=-.5f;
    public float smoothness=1.6f;

    public SquaresDirectionTransition() {
        super(SquaresDirectionTransition.class.getSimpleName(), 51);
    }

    @Override
    public void createProgram() {
        filter = new SquaresDirectionFilter();
    }

    @Override
    public void applyUniforms() {
        SquaresDirectionFilter squaresDirectionFilter = (SquaresDirectionFilter) filter;
        // The program is bound before each write so that every write lands in this filter's
        // program.
        GLES20.glUseProgram(squaresDirectionFilter.program);
        ((SquaresDirectionShader) squaresDirectionFilter.shader).setUniform2i("squares", squaresX, squaresY);
        GLES20.glUseProgram(squaresDirectionFilter.program);
        ((SquaresDirectionShader) squaresDirectionFilter.shader).setUniform2f("direction", directionX, directionY);
        GLES20.glUseProgram(squaresDirectionFilter.program);
        GLES20.glUniform1f(((SquaresDirectionShader) squaresDirectionFilter.shader).uniforms.get("smoothness").location, smoothness);
    }
}
