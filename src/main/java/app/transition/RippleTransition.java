/*
 * Drives a RippleFilter with float scale and intensity. Unlike most shaders here, RippleShader
 * exposes fixed scaleLocation and intensityLocation fields, so no lookup by uniform name is made.
 */
package app.transition;

import android.opengl.GLES20;

import filter.RippleFilter;

import shader.RippleShader;

public class RippleTransition extends Transition {
	public float scale=10f;
	public float intensity=0.5f;

	public RippleTransition() {
		// Registers the simple class name with type code 0.
		super(RippleTransition.class.getSimpleName(), 0);
	}

	@Override
	public void createProgram() {
		filter = new RippleFilter();
	}

	@Override
	public void applyUniforms() {
		RippleFilter rippleFilter = (RippleFilter) filter;
		GLES20.glUseProgram(rippleFilter.program);
		GLES20.glUniform1f(((RippleShader) rippleFilter.shader).scaleLocation, scale);
		GLES20.glUseProgram(rippleFilter.program);
		GLES20.glUniform1f(((RippleShader) rippleFilter.shader).intensityLocation, intensity);
	}
}
