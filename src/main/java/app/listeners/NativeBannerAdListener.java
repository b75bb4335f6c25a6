/*
 * Renders a native banner ad into the creation screen's NativeAdLayout when it loads, and hides
 * the surrounding card on error. The listener keeps the ad it was built for and renders only when
 * the loaded Ad is that same object. Rendering inflates a fresh layout, fills in the text fields
 * and the ad-choices view, then registers the layout for clicks. The card with id cv_native_ad is
 * made visible before the identity check, so it shows even when nothing is rendered into it.
 */
package app.listeners;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.MyCreationActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

public class NativeBannerAdListener implements NativeAdListener
{
    public final MyCreationActivity activity;
    public final NativeBannerAd nativeAd;
    public final NativeAdLayout adContainer;

    public NativeBannerAdListener(MyCreationActivity activity, NativeBannerAd nativeAd, NativeAdLayout adContainer) {
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdLoaded(Ad ad) {

        Log.e("divrsity", "onAdLoaded: "+ad );
        CardView cv_native_ad = activity.findViewById(R.id.cv_native_ad);
        cv_native_ad.setVisibility(View.VISIBLE);

        // This is an identity comparison, not equals: an Ad from any other request does not fill
        // this layout.
        if (nativeAd != null && nativeAd == ad) {

            // Any earlier registration is released before the views are replaced and registered
            // again below.
            nativeAd.unregisterView();
            // The layout is inflated without attaching it; removeAllViews followed by addView
            // means a repeated load replaces the old layout instead of stacking a second one.
            LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fb_banner_native_ads, adContainer, false);
            adContainer.removeAllViews();
            adContainer.addView(adView);

            RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adContainer);
            adChoicesContainer.removeAllViews();
            // Index 0 places the ad-choices view first in its container.
            adChoicesContainer.addView(adOptionsView, 0);

            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
            AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);

            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            // INVISIBLE keeps the button's space in the layout when there is no call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // Only the title and the button respond to clicks; the icon view is passed separately
            // as the ad's icon.
            nativeAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);

        }

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("diversity", "onError: "+adError.getErrorMessage());
        CardView cv_native_ad = activity.findViewById(R.id.cv_native_ad);
        // GONE removes the card from the layout entirely, unlike the INVISIBLE used for the
        // button.
        cv_native_ad.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
