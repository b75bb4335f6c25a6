// Stand-in for the popup menu library's show animations (not played).
package d7;

public enum e_2 {
    SHOWUP_TOP_LEFT
}
