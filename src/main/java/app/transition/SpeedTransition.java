/*
 * Couples a SpeedFilter with one float, speed (default 2), uploaded after binding the filter's
 * program. createProgram must run before applyUniforms for the cast to succeed.
 */
package app.transition;

import android.opengl.GLES20;

import filter.SpeedFilter;
import shader.SpeedShader;

public class SpeedTransition extends Transition {
    public float speed = 2f;

    public SpeedTransition() {
        super(SpeedTransition.class.getSimpleName(), 42);
    }

    @Override
    public void createProgram() {
        filter = new SpeedFilter();
    }

    @Override
    public void applyUniforms() {
        SpeedFilter speedFilter = (SpeedFilter) filter;
        GLES20.glUseProgram(speedFilter.program);
        GLES20.glUniform1f(((SpeedShader) speedFilter.shader).uniforms.get("speed").location, speed);
    }
}
