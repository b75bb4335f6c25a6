// Stand-in for the image editor's Size shader: its uniforms.
package shader;

public class SizeShader extends TransitionShader {
    public SizeShader() {
        super("size");
    }
}
