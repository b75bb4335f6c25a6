// Stand-in for the AdMob wrapper of an ad event listener.
package adinternal;

import ads.AdEventListener;

public class AdEventListenerWrapper {
    public final AdEventListener listener;

    public AdEventListenerWrapper(AdEventListener listener) {
        this.listener = listener;
    }
}
