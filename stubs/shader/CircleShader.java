// Stand-in for the image editor's Circle shader: its uniforms.
package shader;

public class CircleShader extends TransitionShader {
    public CircleShader() {
        super("center", "threshold", "fadeEdge");
    }
}
