// Stand-in for the AppUpdater's error kind.
package s3;

public enum a_2 {
    CHECK_FAILED
}
