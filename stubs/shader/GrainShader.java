// Stand-in for the image editor's Grain shader: its uniforms.
package shader;

public class GrainShader extends TransitionShader {
    public GrainShader() {
        super("scale", "smoothness", "seed");
    }
}
