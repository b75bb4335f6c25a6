/*
 * Shows the app's closing screen: a delayed one-shot star animation, three image buttons and an
 * optional native ad. onCreate makes the window fullscreen and wires the buttons. One opens the
 * store listing, one exits after clearing lists shared through MyApplication, and one returns to
 * VideosListActivity; then the ad load starts. loadNativeAd configures a loader whose content
 * listener inflates the ad layout and passes it through bindNativeAd to populateNativeAd, while a
 * separate event listener shows or hides the surrounding card. Back presses are swallowed, so the
 * back key does not leave this screen.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import nativead.NativeAdOptions;
import nativead.NativeAd;

import adinternal.AdLoaderBuilder;
import adinternal.NativeAdImpl;
import adinternal.AdLoaderParams;
import adinternal.NativeAdImage;
import adinternal.AdListenerWrapper;
import adinternal.NativeOptionsWrapper;
import adinternal.AdsManager;
import adinternal.AdEventListenerWrapper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import checks.Checks;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import androidx.appcompat.app.AppCompatActivity;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import logging.AdLog;

import ads.AdRequest;
import ads.VideoController;

public class ThankyouActivity extends AppCompatActivity {

    // Instance variables
    public MyApplication application;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature must be requested before setContentView runs, so both window changes
        // come first; the fullscreen flag hides the status bar for this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_thankyou);

        // Initialize application
        application = MyApplication.instance;

        //rate us
        ((ImageView) findViewById(R.id.exit_rate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ThankyouActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        //exit
        ((ImageView) findViewById(R.id.exit_dialog_exit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // categoryList belongs to the MyApplication singleton read in onCreate, while
                // bucketList is static; both are emptied so state kept by the process does not
                // carry old entries into a later start while the process lives.
                application.categoryList.clear();
                MyApplication.bucketList.clear();

                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity, where finish would close only this one.
                finishAffinity();
            }
        });
        //dialog cancel
        ((ImageView) findViewById(R.id.exit_dialog_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the videos list again and finishes this screen so it does not stay
                // underneath the list.
                startActivity(new Intent(ThankyouActivity.this, VideosListActivity.class));
                finish();
            }
        });

        // Any exception from finding the container or setting up the loader is swallowed, so the
        // rest of onCreate, including the star animation, still runs.
        try {
            LinearLayout admobNative = (LinearLayout) findViewById(R.id.native_ad_container);
            loadNativeAd(admobNative);
        } catch (Exception ignored) {

        }

        final ImageView img = (ImageView) findViewById(R.id.ratingbar);

        // Play the rating star animation once after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Frames r6 and then r1 to r5 are added three times, giving 18 frames at 500 ms
                // each, so the single run lasts 9 seconds and stops on r5.
                AnimationDrawable anim = new AnimationDrawable();
                anim.addFrame(getResources().getDrawable(R.mipmap.r6), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r1), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r2), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r3), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r4), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r5), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r6), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r1), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r2), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r3), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r4), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r5), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r6), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r1), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r2), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r3), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r4), 500);
                anim.addFrame(getResources().getDrawable(R.mipmap.r5), 500);
                anim.setOneShot(true);

                img.setImageDrawable(anim);
                // Runs 200 ms after onCreate posts it; the Handler was created on the UI thread,
                // so the drawable is set and started on that thread.
                anim.start();
            }
        }, 200L);

    }






    //admob

    public static void bindNativeAd(ThankyouActivity context, NativeAd ad, UnifiedNativeAdView view) {
        // Static entry point used by the load listener; it only forwards to the instance method on
        // the given activity.
        context.populateNativeAd(ad, view);
    }

    /**
     * Fills the views of the ad_unit_admob_exit layout from the ad. When vc.hasVideoContent() is
     * true the media view is used and the static image hidden. Otherwise the first image of the ad
     * is shown and the media view hidden.
     */
    public final void populateNativeAd(NativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
            }
        });

        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);


        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // Reads images.get(0) from the implementation class, so an ad without video content
            // must carry at least one image or this line throws.
            mainImageView.setImageDrawable(((NativeAdImage) ((NativeAdImpl) nativeAd).images.get(0)).drawable);

        }


        // Each asset view is looked up by id in the ad_unit_admob_exit layout; the casts below
        // depend on the headline and body being TextViews, the action a Button and the stars a
        // RatingBar.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        // The icon is read from the implementation's icon field rather than through the NativeAd
        // interface; a null icon hides the slot with GONE.
        NativeAdImpl toClassObj = (NativeAdImpl) nativeAd;
        if (toClassObj.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    toClassObj.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price and store use INVISIBLE and keep their space in the layout, while icon, stars and
        // advertiser use GONE and collapse.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view is assigned and filled, so the ad is registered with
        // a fully populated view.
        adView.setNativeAd(nativeAd);


    }

    /**
     * Builds a loader for the ad unit id in R.string.admob_native. On load, it inflates the ad
     * layout into frameLayout. On failure it hides the cv_native_ad card, and onAdLoaded() shows it
     * again.
     */
    public void loadNativeAd(final LinearLayout frameLayout) {

        String admobNativeId = getResources().getString(R.string.admob_native);

        Checks.checkNotNull((Object) this, "context cannot be null");
        // The builder comes from the shared AdsManager factory, with this activity as context and
        // default loader parameters; each setter below configures it before build.
        AdLoaderBuilder adLoaderBuilder = AdsManager.instance.loaderFactory.create(this, admobNativeId, new AdLoaderParams());

        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Inflated with a null parent because it is attached to the container by hand just
                // below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unit_admob_exit, null);
                bindNativeAd(ThankyouActivity.this, nativeAd, adView);
                // Existing children are removed first, so a second loaded ad replaces the first
                // instead of stacking under it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        };
        try {
            // A RemoteException here is only logged and setup continues, but without this listener
            // no ad view is inflated into the container.
            adLoaderBuilder.setAdListener(new AdListenerWrapper(nativeAdLoadedListener));
        } catch (RemoteException e) {
            AdLog.error("Failed to add google native ad listener", e);
        }

        ads.VideoOptions videoOptions = new ads.VideoOptions(new ads.VideoOptions.Builder(), null);

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            adLoaderBuilder.setNativeOptions(new NativeOptionsWrapper(adOptions));
        } catch (RemoteException e) {
            AdLog.error("Failed to specify native ad options", e);
        }

        // Only toggles the card's visibility; the ad view itself is built in the content listener
        // above. The card id is looked up in the activity layout, not inside frameLayout.
        ads.AdEventListener adListener = new ads.AdEventListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                ((CardView) findViewById(R.id.cv_native_ad)).setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: "+errorCode);

            }

            @Override
            public void onAdLoaded() {
                ((CardView) findViewById(R.id.cv_native_ad)).setVisibility(View.VISIBLE);

            }
        };
        try {
            adLoaderBuilder.setAdEventListener(new AdEventListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLog.error("Failed to set AdListener.", e);
        }

        ads.AdLoader adLoader;
        try {
            // The built delegate is wrapped with this activity as context; a RemoteException while
            // building is logged as a warning.
            adLoader = new ads.AdLoader(this, adLoaderBuilder.build());
        } catch (RemoteException e) {
            AdLog.warn("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // An empty default request starts the load, and results come back later through the two
        // listeners set above.
        adLoader.loadAd(new AdRequest.AdRequestBuilder().build());

    }

    /**
     * Not calling super keeps the default finish from running, so the back key leaves the activity
     * open.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }


}
