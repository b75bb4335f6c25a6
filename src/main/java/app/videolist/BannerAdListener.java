/*
 * Fills one native banner ad row once the ad network finishes loading it, or hides the row when
 * loading fails. The adapter builds one listener per ad row, passing the row's card, its
 * NativeAdLayout and the NativeBannerAd it is about to load; the SDK then calls onAdLoaded or
 * onError. onAdLoaded inflates the banner layout into adLayout, copies the ad's texts into it and
 * registers the views for clicks, so bannerAd must be the same object that gets loaded.
 */
package app.videolist;

import android.content.Context;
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
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

import melsazo.lyricalvideostatusmakerapp.lyrically.R;

public class BannerAdListener implements NativeAdListener {
    /**
     * Card around the whole ad row; shown on load and set to GONE on error, so a failed ad leaves
     * no empty gap in the list.
     */
    public final CardView adContainer;
    public final NativeBannerAd bannerAd;
    public final Context context;
    public final NativeAdLayout adLayout;

    public BannerAdListener(VideoListAdapter adapter, CardView view, NativeBannerAd ad, Context ctx, NativeAdLayout layout) {
        adContainer = view;
        bannerAd = ad;
        context = ctx;
        adLayout = layout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("diversity", "onError: " + adError.getErrorMessage());
        this.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        StringBuilder sb = new StringBuilder("onAdLoaded: ");
        sb.append(ad);
        Log.e("divrsity", sb.toString());
        this.adContainer.setVisibility(View.VISIBLE);
        NativeAdBase nativeAdBase = this.bannerAd;
        // Only the ad this listener was built for is rendered; a null field or a different Ad
        // object leaves the card visible but unfilled.
        if (nativeAdBase != null && nativeAdBase == ad) {
            // Drops any earlier click registration before the fresh views are registered at the
            // end of this method.
            nativeAdBase.unregisterView();
            // Inflated against adLayout for its layout params but not attached, so removeAllViews
            // below clears views from an earlier load and the new layout becomes the only child.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.fb_banner_native_ads, this.adLayout, false);
            this.adLayout.removeAllViews();
            this.adLayout.addView(linearLayout);
            RelativeLayout relativeLayout = (RelativeLayout) linearLayout.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(this.context, this.bannerAd, this.adLayout);
            relativeLayout.removeAllViews();
            relativeLayout.addView(adOptionsView, 0);
            TextView adUnitAppName = (TextView) linearLayout.findViewById(R.id.native_ad_title);
            TextView adUnitAppTv = (TextView) linearLayout.findViewById(R.id.native_ad_social_context);
            TextView adUnitBodyTv = (TextView) linearLayout.findViewById(R.id.native_ad_sponsored_label);
            AdIconView adUnitImage = (AdIconView) linearLayout.findViewById(R.id.native_icon_view);
            Button adUnitCallToActionBtn = (Button) linearLayout.findViewById(R.id.native_ad_call_to_action);
            adUnitCallToActionBtn.setText(this.bannerAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space, so the row keeps its shape when
            // the ad has no call to action.
            adUnitCallToActionBtn.setVisibility(!this.bannerAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
            adUnitAppName.setText(this.bannerAd.getAdvertiserName());
            adUnitAppTv.setText(this.bannerAd.getAdSocialContext());
            adUnitBodyTv.setText(this.bannerAd.getSponsoredTranslation());
            // Only the title and the button become clickable; the icon view is passed on its own
            // as the ad's icon.
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(adUnitAppName);
            arrayList.add(adUnitCallToActionBtn);
            this.bannerAd.registerViewForInteraction(linearLayout, adUnitImage, arrayList);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
