// Stand-in for the AdMob wrapper of a native-ad-loaded listener; nothing ever loads.
package adinternal;

import nativead.NativeAd;

public class AdListenerWrapper {
    public AdListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
    }
}
