// Stand-in for the image editor's Transition shader: the uniforms a transition writes, each with
// a location of its own.
package shader;

import android.opengl.GLES20;

import java.util.HashMap;
import java.util.Map;

public class TransitionShader {
    public final Map<String, Uniform> uniforms = new HashMap<>();

    public TransitionShader(String... names) {
        for (String name : names) {
            uniforms.put(name, new Uniform(uniforms.size()));
        }
    }

    public void setUniform2f(String name, float x, float y) {
        GLES20.glUniform2f(uniforms.get(name).location, x, y);
    }

    public void setUniform2i(String name, int x, int y) {
        GLES20.glUniform2i(uniforms.get(name).location, x, y);
    }

    public void setUniform4f(String name, float x, float y, float z, float w) {
        GLES20.glUniform4f(uniforms.get(name).location, x, y, z, w);
    }

    public static class Uniform {
        public final int location;

        public Uniform(int location) {
            this.location = location;
        }
    }
}
