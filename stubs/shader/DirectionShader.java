// Stand-in for the image editor's Direction shader: its uniforms.
package shader;

public class DirectionShader extends TransitionShader {
    public DirectionShader() {
        super("direction");
    }
}
