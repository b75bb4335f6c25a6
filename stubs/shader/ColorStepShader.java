// Stand-in for the image editor's ColorStep shader: its uniforms.
package shader;

public class ColorStepShader extends TransitionShader {
    public ColorStepShader() {
        super("fromStep", "toStep");
    }
}
