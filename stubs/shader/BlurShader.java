// Stand-in for the image editor's Blur shader: its uniforms.
package shader;

public class BlurShader extends TransitionShader {
    public BlurShader() {
        super("intensity", "passes");
    }
}
