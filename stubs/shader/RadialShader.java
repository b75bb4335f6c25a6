// Stand-in for the image editor's Radial shader: its uniforms.
package shader;

public class RadialShader extends TransitionShader {
    public RadialShader() {
        super("smoothness");
    }
}
