// Stand-in for the AppCompat activity: a plain Activity with the back-press dispatcher whose
// fallback finishes the activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher();

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    public class OnBackPressedDispatcher {
        public void onBackPressed() {
            finish();
        }
    }
}
