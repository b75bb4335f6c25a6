/*
 * Drives a WavesFilter with three floats: amplitude, a wave count and colorSeparation.
 * applyUniforms binds the filter's program before each write and casts the filter, so
 * createProgram must have run first.
 */
package app.transition;

import android.opengl.GLES20;

import filter.WavesFilter;
import shader.WavesShader;

public class WavesTransition extends Transition{
    public float amplitude=1f;
    /**
     * waves holds a count but is stored and sent as a float, through glUniform1f.
     */
    public float waves=30;
    public float colorSeparation=0.3f;

    public WavesTransition() {
        super(WavesTransition.class.getSimpleName(), 7);
    }

    @Override
    public void createProgram() {
       filter= new WavesFilter();
    }

    @Override
    public void applyUniforms() {
        WavesFilter wavesFilter = (WavesFilter) filter;
        GLES20.glUseProgram(wavesFilter.program);
        GLES20.glUniform1f(((WavesShader) wavesFilter.shader).uniforms.get("amplitude").location, amplitude);
        GLES20.glUseProgram(wavesFilter.program);
        GLES20.glUniform1f(((WavesShader) wavesFilter.shader).uniforms.get("waves").location, waves);
        GLES20.glUseProgram(wavesFilter.program);
        GLES20.glUniform1f(((WavesShader) wavesFilter.shader).uniforms.get("colorSeparation").location, colorSeparation);
    }
}
