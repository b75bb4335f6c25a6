// Stand-in for the download manager's request status: PENDING while queued, else INVALID.
package z2;

public enum l_2 {
    INVALID,
    PENDING
}
