// Stand-in for the AdMob native ad options.
package nativead;

import ads.VideoOptions;

public class NativeAdOptions {
    public static class Builder {
        public VideoOptions videoOptions;

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
