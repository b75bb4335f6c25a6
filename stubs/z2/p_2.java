// Stand-in for the download manager's request priority.
package z2;

public enum p_2 {
    HIGH
}
