/*
 * Drives a ZoomBlurFilter with three floats, size, zoom and colorSeparation, each written after
 * binding the filter's program. The cast in applyUniforms needs createProgram to have installed a
 * ZoomBlurFilter.
 */
package app.transition;

import android.opengl.GLES20;

import filter.ZoomBlurFilter;
import shader.ZoomBlurShader;

public class ZoomBlurTransition extends Transition {
    public float size=0.04f;
    public float zoom=50;
    public float colorSeparation=0.3f;

    public ZoomBlurTransition() {
        super(ZoomBlurTransition.class.getSimpleName(), 29);
    }

    @Override
    public void createProgram() {
        filter = new ZoomBlurFilter();
    }

    @Override
    public void applyUniforms() {
        // If createProgram has not run, filter is null and reading its program field throws a
        // NullPointerException.
        ZoomBlurFilter zoomBlurFilter = (ZoomBlurFilter) filter;
        GLES20.glUseProgram(zoomBlurFilter.program);
        GLES20.glUniform1f(((ZoomBlurShader) zoomBlurFilter.shader).uniforms.get("size").location, size);
        GLES20.glUseProgram(zoomBlurFilter.program);
        GLES20.glUniform1f(((ZoomBlurShader) zoomBlurFilter.shader).uniforms.get("zoom").location, zoom);
        GLES20.glUseProgram(zoomBlurFilter.program);
        GLES20.glUniform1f(((ZoomBlurShader) zoomBlurFilter.shader).uniforms.get("colorSeparation").location, colorSeparation);
    }
}
