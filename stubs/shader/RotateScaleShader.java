// Stand-in for the image editor's RotateScale shader: its uniforms.
package shader;

public class RotateScaleShader extends TransitionShader {
    public RotateScaleShader() {
        super("rotation", "scale");
    }
}
