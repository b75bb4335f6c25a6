// Stand-in for the image editor's Ripple shader: keeps its two uniform locations in fields.
package shader;

public class RippleShader extends TransitionShader {
    public final int scaleLocation = 0;
    public final int intensityLocation = 1;
}
