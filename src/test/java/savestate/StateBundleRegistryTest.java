/*
 * Checks StateBundleRegistry.saveState, which writes all entries under one key. Restored entries
 * that no provider covers are kept unchanged, and those a provider covers are replaced by the
 * provider's new bundle.
 */
package savestate;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateBundleRegistryTest {
    static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void saveStateKeepsRestoredEntriesAndOverwritesThemWithProviders() {
        StateBundleRegistry registry = new StateBundleRegistry();
        registry.restoredState = new Bundle();
        registry.restoredState.putBundle("kept", bundleOf("v", "old kept"));
        registry.restoredState.putBundle("provided", bundleOf("v", "old provided"));
        // putIfAbsent registers the provider under the same key as a restored entry, so the two
        // collide.
        registry.savedStateProviders.putIfAbsent("provided", () -> bundleOf("v", "new provided"));

        Bundle out = new Bundle();
        registry.saveState(out);

        // All saved entries sit in one nested bundle under this fixed key.
        Bundle saved = out.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        assertEquals("old kept", saved.getBundle("kept").getString("v"));
        assertEquals("new provided", saved.getBundle("provided").getString("v"));
    }
}
