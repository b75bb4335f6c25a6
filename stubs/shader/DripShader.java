// Stand-in for the image editor's Drip shader: its uniforms.
package shader;

public class DripShader extends TransitionShader {
    public DripShader() {
        super("bars", "amplitude", "noise", "frequency", "dripScale");
    }
}
