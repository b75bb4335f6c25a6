// Stand-in for the image editor's AmplitudeSpeed shader: its uniforms.
package shader;

public class AmplitudeSpeedShader extends TransitionShader {
    public AmplitudeSpeedShader() {
        super("amplitude", "speed");
    }
}
