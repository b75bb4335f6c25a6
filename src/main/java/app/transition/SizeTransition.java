/*
 * Couples a SizeFilter with a single float, size (default 0.2), written after binding the filter's
 * program. applyUniforms needs createProgram to have set the filter first.
 */
package app.transition;

import android.opengl.GLES20;

import filter.SizeFilter;
import shader.SizeShader;

public class SizeTransition extends Transition {
    public float size=0.2f;

    public SizeTransition() {
        super(SizeTransition.class.getSimpleName(), 58);
    }

    @Override
    public void createProgram() {
        filter = new SizeFilter();
    }

    @Override
    public void applyUniforms() {
        SizeFilter sizeFilter = (SizeFilter) filter;
        GLES20.glUseProgram(sizeFilter.program);
        GLES20.glUniform1f(((SizeShader) sizeFilter.shader).uniforms.get("size").location, size);
    }
}
