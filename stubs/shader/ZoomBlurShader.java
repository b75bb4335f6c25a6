// Stand-in for the image editor's ZoomBlur shader: its uniforms.
package shader;

public class ZoomBlurShader extends TransitionShader {
    public ZoomBlurShader() {
        super("size", "zoom", "colorSeparation");
    }
}
