/*
 * Gathers saved state from providers registered by key and nests it in the outgoing Bundle under
 * one fixed key.
 */
package savestate;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;

import java.util.Iterator;
import java.util.Map;

@SuppressLint("RestrictedApi")
public final class StateBundleRegistry {
    public Bundle restoredState;
    public SafeIterableMap<String, BundleProvider> savedStateProviders = new SafeIterableMap<>();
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
        // Starting from the restored state keeps entries whose providers are not registered now,
        // while a provider with the same key replaces its old entry.
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }

        // This iterator also visits providers added while the loop runs.
        Iterator<Map.Entry<String, BundleProvider>> it = savedStateProviders.iteratorWithAdditions();
        while (it.hasNext()) {
            Map.Entry<String, BundleProvider> entry = it.next();
            bundle.putBundle(entry.getKey(), entry.getValue().saveBundle());
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
    }
}
