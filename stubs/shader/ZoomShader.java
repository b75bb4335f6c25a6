// Stand-in for the image editor's Zoom shader: its uniforms.
package shader;

public class ZoomShader extends TransitionShader {
    public ZoomShader() {
        super("zoom_quickness");
    }
}
