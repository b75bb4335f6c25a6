// Stand-in for the image editor's render geometry: nothing is drawn here, so it holds nothing.
package render;

public class Geometry {
}
