package savestate;

import android.annotation.SuppressLint;
import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

@SuppressLint("RestrictedApi")
public final class StateBundleRegistry {
    public Bundle restoredState;
    public p.b_2<String, BundleProvider> savedStateProviders = new p.b_2<>();
    public boolean restored;
    public boolean savingAllowed;

    public interface BundleProvider {
        Bundle saveBundle();
    }

    public interface RestoreListener {
        void onRestore(SavedStateOwner owner);
    }

    public void saveState(Bundle outBundle) {
        Bundle bundle = new Bundle();
        // Restored entries are copied first, so entries with no registered provider survive, while
        // a provider under the same key overwrites its old entry.
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }

        Iterator it = savedStateProviders.a();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            bundle.putBundle((String) entry.getKey(), ((BundleProvider) entry.getValue()).saveBundle());
        }
        // Reading this state back must use this same key.
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
    }
}
