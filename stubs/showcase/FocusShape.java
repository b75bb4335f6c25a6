// Stand-in for the showcase library's focus shapes.
package showcase;

public enum FocusShape {
    CIRCLE
}
