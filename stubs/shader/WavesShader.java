// Stand-in for the image editor's Waves shader: its uniforms.
package shader;

public class WavesShader extends TransitionShader {
    public WavesShader() {
        super("amplitude", "waves", "colorSeparation");
    }
}
