package transition;

import android.opengl.GLES20;

import app.transition.Transition;
import filter.RadialFilter;
import shader.RadialShader;

public class RadialTransition extends Transition {
    public float smoothness = 1f;

    public RadialTransition() {
        super(RadialTransition.class.getSimpleName(), 62);
    }

    @Override
    public void createProgram() {
        filter = new RadialFilter();
    }

    @Override
    public void applyUniforms() {
        // The cast needs createProgram to have set a RadialFilter. The program is bound so the
        // "smoothness" write lands in it.
        RadialFilter radialFilter = (RadialFilter) filter;
        GLES20.glUseProgram(radialFilter.program);
        GLES20.glUniform1f(((RadialShader) radialFilter.shader).uniforms.get("smoothness").location, smoothness);
    }
}
