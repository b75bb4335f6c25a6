// Stand-in for the image editor's Power shader: its uniforms.
package shader;

public class PowerShader extends TransitionShader {
    public PowerShader() {
        super("power");
    }
}
