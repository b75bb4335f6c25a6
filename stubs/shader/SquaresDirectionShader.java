// Stand-in for the image editor's SquaresDirection shader: its uniforms.
package shader;

public class SquaresDirectionShader extends TransitionShader {
    public SquaresDirectionShader() {
        super("squares", "direction", "smoothness");
    }
}
