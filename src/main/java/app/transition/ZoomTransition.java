/*
 * Couples a ZoomFilter with one float, zoomQuickness, which is written after binding the program.
 * createProgram must run first.
 */
package app.transition;

import android.opengl.GLES20;

import filter.ZoomFilter;
import shader.ZoomShader;

public class ZoomTransition extends Transition {
    public float zoomQuickness=0.8f;

    public ZoomTransition() {
        super(ZoomTransition.class.getSimpleName(), 50);
    }

    @Override
    public void createProgram() {
        filter = new ZoomFilter();
    }

    @Override
    public void applyUniforms() {
        ZoomFilter zoomFilter = (ZoomFilter) filter;
        GLES20.glUseProgram(zoomFilter.program);
        // The Java field and the shader uniform differ in name, and the lookup uses
        // zoom_quickness.
        GLES20.glUniform1f(((ZoomShader) zoomFilter.shader).uniforms.get("zoom_quickness").location, zoomQuickness);
    }
}
