/*
 * Feeds a DotsFilter a float dot count and a center point. centerX and centerY have no
 * initializer, so the center is (0, 0) until a caller sets it, and createProgram must precede
 * applyUniforms.
 */
package app.transition;

import android.opengl.GLES20;

import filter.DotsFilter;
import shader.DotsShader;

public class DotsTransition extends Transition {
	public float dots=20;
	public float centerX,centerY;

	public DotsTransition() {
		super(DotsTransition.class.getSimpleName(), 45);
	}

	@Override
	public void createProgram() {
		filter = new DotsFilter();
	}

	@Override
	public void applyUniforms() {
		DotsFilter dotsFilter = (DotsFilter) filter;
		GLES20.glUseProgram(dotsFilter.program);
		GLES20.glUniform1f(((DotsShader) dotsFilter.shader).uniforms.get("dots").location, dots);
		GLES20.glUseProgram(dotsFilter.program);
		((DotsShader) dotsFilter.shader).setUniform2f("center", centerX, centerY);
	}
}
