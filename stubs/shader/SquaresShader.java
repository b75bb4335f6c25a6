// Stand-in for the image editor's Squares shader: its uniforms.
package shader;

public class SquaresShader extends TransitionShader {
    public SquaresShader() {
        super("squaresMin", "step");
    }
}
