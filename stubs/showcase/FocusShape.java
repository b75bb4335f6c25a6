// Stand-in for the showcase library's focus shapes (also named o7.j_2).
package showcase;

public enum FocusShape {
    CIRCLE
}
