// Stand-in for the image editor's Spiral shader: its uniforms.
package shader;

public class SpiralShader extends TransitionShader {
    public SpiralShader() {
        super("center", "rotations", "scale", "backColor");
    }
}
