/*
 * Pairs a BulgeFilter with one float, strength, which applyUniforms uploads after binding the
 * program. createProgram must have run so the cast finds a BulgeFilter.
 */
package app.transition;

import android.opengl.GLES20;

import filter.BulgeFilter;
import shader.BulgeShader;

public class BulgeTransition extends Transition {
    public float strength=0.4f;

    public BulgeTransition() {
        super(BulgeTransition.class.getSimpleName(), 17);
    }

    @Override
    public void createProgram() {
        filter = new BulgeFilter();
    }

    @Override
    public void applyUniforms() {
        BulgeFilter bulgeFilter = (BulgeFilter) filter;
        GLES20.glUseProgram(bulgeFilter.program);
        GLES20.glUniform1f(((BulgeShader) bulgeFilter.shader).uniforms.get("strength").location, strength);
    }
}
