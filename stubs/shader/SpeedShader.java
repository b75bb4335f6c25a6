// Stand-in for the image editor's Speed shader: its uniforms.
package shader;

public class SpeedShader extends TransitionShader {
    public SpeedShader() {
        super("speed");
    }
}
