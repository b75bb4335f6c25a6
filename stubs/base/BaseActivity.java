// Stand-in for the AppCompat activity (also named h.l_2): a plain Activity with the back-press
// dispatcher whose fallback finishes the activity.
package base;

import android.app.Activity;

public class BaseActivity extends Activity {
    public final BackPressedDispatcher backPressedDispatcher = new BackPressedDispatcher();

    public class BackPressedDispatcher {
        public void onBackPressed() {
            finish();
        }
    }
}
