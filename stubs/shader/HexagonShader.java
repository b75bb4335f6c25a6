// Stand-in for the image editor's Hexagon shader: its uniforms.
package shader;

public class HexagonShader extends TransitionShader {
    public HexagonShader() {
        super("steps", "horizontalHexagons");
    }
}
