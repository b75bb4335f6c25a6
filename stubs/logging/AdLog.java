// Stand-in for the AdMob SDK's log helper.
package logging;

import android.util.Log;

public class AdLog {
    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
