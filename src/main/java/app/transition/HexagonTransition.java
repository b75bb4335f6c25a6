/*
 * Drives a HexagonFilter with an integer step count and a float count of horizontal hexagons.
 * applyUniforms needs createProgram to have set the filter.
 */
package app.transition;

import android.opengl.GLES20;

import filter.HexagonFilter;
import shader.HexagonShader;

public class HexagonTransition extends Transition {
    public int steps=50;
    public float horizontalHexagons=20.0f;

    public HexagonTransition() {
        super(HexagonTransition.class.getSimpleName(), 34);
    }

    @Override
    public void createProgram() {
        filter = new HexagonFilter();
    }

    @Override
    public void applyUniforms() {
        HexagonFilter hexagonFilter = (HexagonFilter) filter;
        GLES20.glUseProgram(hexagonFilter.program);
        // steps is an int, so it goes through glUniform1i, while horizontalHexagons uses
        // glUniform1f.
        GLES20.glUniform1i(((HexagonShader) hexagonFilter.shader).uniforms.get("steps").location, steps);
        GLES20.glUseProgram(hexagonFilter.program);
        GLES20.glUniform1f(((HexagonShader) hexagonFilter.shader).uniforms.get("horizontalHexagons").location, horizontalHexagons);
    }
}
