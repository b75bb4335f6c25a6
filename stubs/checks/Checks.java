// Stand-in for the AdMob SDK's argument check.
package checks;

public class Checks {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
