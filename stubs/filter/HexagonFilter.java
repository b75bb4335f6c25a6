// Stand-in for the image editor's Hexagon filter.
package filter;

import shader.HexagonShader;

public class HexagonFilter extends TransitionFilter {
    public HexagonFilter() {
        super(new HexagonShader());
    }
}
