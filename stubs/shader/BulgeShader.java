// Stand-in for the image editor's Bulge shader: its uniforms.
package shader;

public class BulgeShader extends TransitionShader {
    public BulgeShader() {
        super("strength");
    }
}
