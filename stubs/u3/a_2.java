// Stand-in for the AppUpdater's update info: a is the latest version name.
package u3;

public class a_2 {

    public final String a;

    public a_2(String latestVersion) {
        a = latestVersion;
    }
}
