// Stand-in for the image editor's Dots shader: its uniforms.
package shader;

public class DotsShader extends TransitionShader {
    public DotsShader() {
        super("dots", "center");
    }
}
