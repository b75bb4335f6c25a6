// Stand-in for the image editor's Pixel shader: its uniforms.
package shader;

public class PixelShader extends TransitionShader {
    public PixelShader() {
        super("size", "smoothness");
    }
}
