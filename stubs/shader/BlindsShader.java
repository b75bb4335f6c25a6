// Stand-in for the image editor's Blinds shader: its uniforms.
package shader;

public class BlindsShader extends TransitionShader {
    public BlindsShader() {
        super("smoothness", "opening");
    }
}
