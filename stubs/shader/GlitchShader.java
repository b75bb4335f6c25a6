// Stand-in for the image editor's Glitch shader: its uniforms.
package shader;

public class GlitchShader extends TransitionShader {
    public GlitchShader() {
        super("intensity");
    }
}
