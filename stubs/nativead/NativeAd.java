// Stand-in for the AdMob unified native ad.
package nativead;

import ads.VideoController;

/**
 * An interface here, while AdMob's NativeAd is an abstract class.
 */
public interface NativeAd {
    VideoController getVideoController();

    String getHeadline();

    String getBody();

    String getCallToAction();

    String getPrice();

    String getStore();

    Double getStarRating();

    String getAdvertiser();

    interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
