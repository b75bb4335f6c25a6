// Stand-in for the image editor's transition filter: a GL program and the shader whose uniforms
// the transition writes.
package filter;

import android.opengl.GLES20;

import shader.TransitionShader;

public class TransitionFilter {
    public final int program;
    public final TransitionShader shader;

    public TransitionFilter(TransitionShader shader) {
        this.shader = shader;
        program = GLES20.glCreateProgram();
    }
}
