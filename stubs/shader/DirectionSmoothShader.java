// Stand-in for the image editor's DirectionSmooth shader: its uniforms.
package shader;

public class DirectionSmoothShader extends TransitionShader {
    public DirectionSmoothShader() {
        super("direction", "smoothness");
    }
}
