/*
 * Drives the last step of making a video. On creation it queues the picked image folders into the
 * shared VideoEncoder, attaches its preview surface, shows a full-screen progress dialog that
 * cannot be cancelled, and posts a task to run one second later. buildFfmpegArgs composes the
 * source clip, the timestamped temp file at outputPath, one or two overlay images and, when
 * SessionFlags.ready is set, a watermark into a 30-second 810x1440 file. runFfmpegCommand executes
 * that list and turns ffmpeg's time= log lines into dialog progress. After a successful run it
 * shows an interstitial, plays the result in the embedded player and deletes the temporary files.
 * State is shared through static fields of MyApplication, VideoEncoder and FFmpegRunner, and
 * finalVideoPath is assigned only by buildFfmpegArgs, so that must run before the finish handler
 * or the share button reads it.
 */
package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import video.EncoderThread;
import video.QuitTask;
import video.ReleaseTask;
import video.SurfaceListener;
import app.video.VideoEncoder;

import nativead.NativeAd;
import nativead.NativeAdOptions;

import adinternal.AdEventListenerWrapper;
import adinternal.AdListenerWrapper;
import adinternal.AdLoaderBuilder;
import adinternal.AdLoaderParams;
import adinternal.AdsManager;
import adinternal.NativeAdImage;
import adinternal.NativeAdImpl;
import adinternal.NativeOptionsWrapper;

import util.Preconditions;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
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
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.picstatus.SessionFlags;

import app.transition.AmplitudeSpeedTransition;
import app.transition.BasicTransition;
import app.transition.BlindsTransition;
import app.transition.BlurTransition;
import app.transition.BulgeTransition;
import app.transition.CircleTransition;
import app.transition.ColorStepTransition;
import app.transition.CrossTransition;
import app.transition.CubeTransition;
import app.transition.DirectionSmoothTransition;
import app.transition.DirectionTransition;
import app.transition.DotsTransition;
import app.transition.DripTransition;
import app.transition.FadeTransition;
import transition.FlipTransition;
import app.transition.GlitchTransition;
import app.transition.GrainTransition;
import app.transition.HexagonTransition;
import app.transition.PageCurlTransition;
import app.transition.PixelTransition;
import app.transition.PlainTransition;
import app.transition.PowerTransition;
import transition.RadialTransition;
import app.transition.RippleTransition;
import transition.RollTransition;
import app.transition.RotateScaleTransition;
import app.transition.SimpleTransition;
import app.transition.SizeTransition;
import app.transition.SlideTransition;
import app.transition.SpeedTransition;
import app.transition.SpiralTransition;
import app.transition.SquaresDirectionTransition;
import app.transition.SquaresTransition;
import app.transition.SwirlTransition;
import app.transition.Transition;
import app.transition.WavesTransition;
import app.transition.WindowTransition;
import app.transition.ZoomBlurTransition;
import app.transition.ZoomTransition;

import ffmpeg.CommandCallback;
import ffmpeg.FFmpegRunner;
import ffmpeg.InitCallback;

import checks.Checks;

import com.createchance.imageeditor.IEPreviewView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Scanner;
import java.util.regex.Pattern;

import adcontrol.AdsController;

import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import app.listeners.VideoFrameGenerateTask;
import app.listeners.VideoGenerateAdListener;

import logging.AdLog;

import ads.AdEventListener;
import ads.AdLoader;
import ads.AdRequest;
import ads.InterstitialAdHelper;
import ads.VideoController;
import ads.VideoOptions;

public class VideoGenerateActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the URI built by shareVideo: a FileProvider content URI on API 23 and up, a plain file
     * URI below that.
     */
    public Uri shareUri;
    public ProgressDialog loadingDialog;
    public JCVideoPlayerStandard samplePlayer;

    public MyApplication app;

    public String sourceVideoPath;
    /**
     * Length of source.mp4 in whole seconds, or 28 if probing fails; onProgress divides by it, so
     * it also sets the scale of the progress bar.
     */
    public int sourceDurationSeconds;
    /**
     * Temp file named from the creation time, for example tempDir + "/20240101_120000.mp4"; it is
     * ffmpeg input 1 and is deleted once encoding succeeds.
     */
    public String outputPath;
    public ProgressBar progressBar;
    public TextView progressText;
    public TextView stepText;
    /**
     * Set only by onSuccess; onFinish runs its result handling only when this is true, so a failed
     * run leaves the player hidden and the temp files in place.
     */
    public boolean encodingDone = false;
    public Dialog generateDialog;
    public FFmpegRunner ffmpegRunner;
    /**
     * Null until buildFfmpegArgs runs; the finish handler, the player and the share button all
     * read it.
     */
    public String finalVideoPath;

    /**
     * Interstitial from the second ad SDK, used only by loadInterstitialAd; every path that ends
     * its life (error, dismissal, timeout) sets it back to null.
     */
    public com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Interstitial rebuilt in every onResume and shown on back press only when it has already
     * loaded.
     */
    public InterstitialAdHelper interstitial;

    @Override
    public void onBackPressed() {
        // Session state is reset before leaving, so the next run starts from a clean session.
        Session.reset();
        AdsController.pause();

        Intent intent = new Intent(this, VideosListActivity.class);
        // CLEAR_TOP removes any activities stacked above an existing VideosListActivity instead of
        // adding another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // The interstitial is shown only if it is already loaded; otherwise the activity finishes
        // without an ad.
        if (interstitial != null && interstitial.isLoaded())
            interstitial.delegate.show();

        finish();
    }




    public IEPreviewView previewView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);



        setContentView(R.layout.activity_video_generate);
        app = MyApplication.instance;

        try {
            // Probes the source clip's length with a temporary MediaPlayer, released right away. A
            // missing or unreadable file makes create return null or throw, and the catch then
            // falls back to 28 seconds.
            MediaPlayer mp = MediaPlayer.create(this, Uri.fromFile(new File(MyApplication.currentFolder + "/source.mp4")));
            sourceDurationSeconds = mp.getDuration() / 1000;
            mp.release();
        } catch (Exception e) {
            sourceDurationSeconds = 28;
        }
        sourceVideoPath = MyApplication.currentFolder + "/source.mp4";
        // The timestamp is taken to the second, so two runs started in the same second would map
        // to the same temp path.
        outputPath = MyApplication.tempDir + "/" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
        initFfmpeg();




        // The encoder is a process-wide singleton reached through EncoderHolder. It gets the
        // application context so the activity is not held through a static field.
        VideoEncoder.context = getApplicationContext();
        VideoEncoder.EncoderHolder.get();
        // Each picked folder is queued in list order, each with the same value 4280L, before the
        // encoder is started.
        for (int i = 0; i < app.bucketFolders.size(); i++) {
            VideoEncoder.EncoderHolder.get().addImage(app.bucketFolders.get(i), 4280L);
        }

        previewView = findViewById(R.id.vw_preview);
        // The encoder is started first and then given the preview view and its surface listener;
        // the listener gets the same singleton instance.
        VideoEncoder.EncoderHolder.get().start();
        VideoEncoder encoder = VideoEncoder.EncoderHolder.get();
        encoder.previewView = previewView;
        previewView.setSurfaceTextureListener(new SurfaceListener(encoder));



        // The frame-generation task runs one second later on the main thread's Handler, after
        // onCreate has returned and the dialog is showing.
        new Handler().postDelayed(new VideoFrameGenerateTask(this),1000);




        // The progress dialog covers the whole screen. setCancelable(false) keeps Back from
        // closing it while encoding runs; it closes only from the ffmpeg callbacks.
        generateDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        generateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        generateDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        generateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        generateDialog.setCancelable(false);
        generateDialog.cancel();
        generateDialog.setContentView(R.layout.video_generate_dialog);
        ((TextView)generateDialog.findViewById(R.id.tv_video_name)).setText(MyApplication.currentBucket.title);
        // These three views are kept in fields because onProgress updates them from the ffmpeg
        // callback.
        stepText = generateDialog.findViewById(R.id.tv_Progress_step);
        progressBar = (ProgressBar) generateDialog.findViewById(R.id.progressDownloadshare);
        progressText = (TextView) generateDialog.findViewById(R.id.tv_progress);

        // Any exception while setting up the native ad is swallowed, so an ad failure never stops
        // the dialog from being shown.
        try {
            loadNativeAd(generateDialog, (LinearLayout) generateDialog.findViewById(R.id.native_ad_container));

        }catch (Exception e){}


        Drawable cir = getResources().getDrawable(R.drawable.video_generate_progress_circuler);
        // The circular drawable replaces the bar's default look before the dialog first appears.
        progressBar.setProgressDrawable(cir);
        generateDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        // Release and quit are posted to the encoder thread's own handler, so they run there in
        // posting order: release first, then quit.
        AdsController.pause();
        VideoEncoder encoder = VideoEncoder.EncoderHolder.get();
        encoder.thread.handler.post(new ReleaseTask(encoder));
        VideoEncoder engine = VideoEncoder.EncoderHolder.get();
        EncoderThread engineThread = engine.thread;
        if (engineThread == null) {
            Log.e("IEManager", "Call startEngine first!!!");
        } else {
            engineThread.handler.post(new QuitTask(engine));
            // Clearing the queued images lets the next activity instance start with an empty list
            // on the shared encoder.
            engine.images.clear();
            engine.thread.quitSafely();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new helper is built and loaded on every resume, so the back-press check always sees
        // the ad requested during the latest resume.
        interstitial = new InterstitialAdHelper(this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial));
        AdRequest ar = new AdRequest.AdRequestBuilder().build();
        interstitial.delegate.loadAd(ar.requestData);
        interstitial.setListener(new VideoGenerateAdListener(this));

        // samplePlayer stays null until encoding has finished, so before then this call throws and
        // the exception is swallowed.
        try {
            samplePlayer.i.performClick();
        }catch (Exception e){}
    }

    /**
     * Creates the FFmpegRunner singleton once with the application context, keeps a reference in
     * ffmpegRunner and starts loading the binary; the load callbacks only log their result.
     */
    public void initFfmpeg(){
        Context context = getApplicationContext();

        if (FFmpegRunner.instance == null) {
            FFmpegRunner.instance = new FFmpegRunner(context);
        }
        ffmpegRunner = FFmpegRunner.instance;

        try {
            if (ffmpegRunner == null) {
                if (FFmpegRunner.instance == null) {
                    FFmpegRunner.instance = new FFmpegRunner(this);
                }
                ffmpegRunner = FFmpegRunner.instance;
            }
            // Any exception thrown by load is caught and ignored, so onCreate carries on even if
            // ffmpeg could not be prepared.
            ffmpegRunner.load(new InitCallback() {
                @Override
                public void onSuccess() {
                    Log.e("vgen", "onSuccess: ");
                }

                @Override
                public void onFailure() {
                    Log.e("vgen", "onFailure: ");
                }
            });
        } catch (Exception e) {
        }


    }
    /**
     * Input order fixes the stream indexes used in the filter: 0 is source.mp4, 1 is outputPath, 2
     * is overlay1.png, 3 is overlay2.png when that file exists, and the watermark comes last. For
     * example, without overlay2 overlayIndex is 2 and the watermark is input 3; with it,
     * overlayIndex is 3 and the watermark is input 4.
     */
    public final List<String> buildFfmpegArgs() {
        List<String> args = new ArrayList<>();

        args.add("-i");
        args.add(sourceVideoPath);

        args.add("-i");
        args.add(outputPath);

        int overlayIndex;

        // -loop 1 with -t 30 turns the still PNG into a 30-second input stream; these options
        // apply only to the -i that follows them.
        args.add("-loop");
        args.add("1");

        args.add("-t");
        args.add("30");

        args.add("-i");
        args.add(MyApplication.currentFolder + "/overlay1.png");
        if (new File(MyApplication.currentFolder + "/overlay2.png").exists()){
            args.add("-loop");
            args.add("1");

            args.add("-t");
            args.add("30");

            args.add("-i");
            args.add(MyApplication.currentFolder + "/overlay2.png");
            overlayIndex = 3;
        } else {
            overlayIndex = 2;
        }

            // The watermark input is always added, but the filter refers to it only when
            // SessionFlags.ready is true.
            args.add("-i");
            args.add(MyApplication.watermarkPath);

        args.add("-filter_complex");
        StringBuilder sb = new StringBuilder();


        // Configure source video...

        sb.append("[0]scale=810:1440[0_scalled]; ");
        // The source is split into two copies and both are cropped to the full 810x1440 frame.
        // alphamerge then takes the second copy as the alpha plane of the first, and the result is
        // labeled ovrly.
        sb.append("[0_scalled]split=2[color][alpha]; ");
        sb.append("[color]crop=810:1440:0:0[color]; ");
        sb.append("[alpha]crop=810:1440:0:0[alpha]; ");
        sb.append("[color][alpha]alphamerge[ovrly]; ");

            sb.append("[1]scale=810:1440[1_scalled]; ");

        //Configure first layer...
        sb.append("[" + 2 + "]scale=810:1440" + "[" + 2 + "_scalled]; ");

        // Configure second layer...

        if (new File(MyApplication.currentFolder + "/overlay2.png").exists()) {
            sb.append("[" + overlayIndex + "]scale=810:1440" + "[" + overlayIndex + "_scalled]; ");
        }
        // Stacking order from bottom to top is: input 1, overlay1, overlay2 if present, then the
        // alpha-merged source. All are placed at 0:0 because every layer was scaled to the same
        // 810x1440.
        sb.append("[1_scalled][" + 2 + "_scalled]overlay=0:0[base_overly1]; ");
        if (new File(MyApplication.currentFolder + "/overlay2.png").exists()) {
            sb.append("[base_overly1][" + overlayIndex + "_scalled]overlay=0:0[base_overly2]; ");
            // When SessionFlags.ready is false, this last overlay is left unlabeled and ends the
            // graph, so its result becomes the output video.
            sb.append("[base_overly2][ovrly]overlay=0:0" + (SessionFlags.ready ? "[base_video]; " : ""));
        }else {
            if (SessionFlags.ready) {
                sb.append("[base_overly1][ovrly]overlay=0:0[base_video]; ");
            } else {
                sb.append("[base_overly1][ovrly]overlay=0:0");
            }
        }

            // The watermark sits at 30,30 from the top-left for t in 0..15 and at 30 pixels in
            // from the bottom-right for t in 15..30. Both enable ranges include t=15, so at that
            // one instant both copies are enabled.
            if (SessionFlags.ready) {

                //Overlay watermark for the first 15 seconds
                sb.append("[base_video][" + (overlayIndex + 1) + "]overlay=enable='between(t,0,15)':x=30:y=30[watermarked_part1]; ");

                // Overlay watermark for the last 15 seconds
                sb.append("[watermarked_part1][" + (overlayIndex + 1) + "]overlay=enable='between(t,15,30)':x=(main_w-overlay_w-30):y=(main_h-overlay_h-30)");

            }


        args.add(sb.toString());
        // Common options.
        args.add("-t");
        args.add("30");

                // Audio is copied without re-encoding. Video is re-encoded with libx264 at the
                // fastest preset, and +global_header puts codec headers in the container header.
                args.add("-c:a");
                args.add("copy");
                args.add("-flags");
                args.add("+global_header");
                args.add("-c:v");
                args.add("libx264");

                    args.add("-preset");
                    args.add("ultrafast");

        // The output name is the bucket title plus HHmmss, for example "Title_153012.mp4"; the
        // date is left out, so the same title at the same time of day on another day gives the
        // same name.
        String vdoNmae = MyApplication.currentBucket.title +"_"+ new SimpleDateFormat("HHmmss").format(new Date())+".mp4";

        finalVideoPath = MyApplication.creationDir+ "/" + vdoNmae;


        args.add(finalVideoPath);

        return args;
    }
    /**
     * Builds a native ad loader for the dialog: it registers a loaded-ad listener that inflates
     * and binds the ad view into layoutNative, sets native options with default video options, and
     * sets an event listener that switches between the ad card and the fallback banner. Each setup
     * step logs its RemoteException and carries on.
     */
    public void loadNativeAd(Dialog dialog, LinearLayout layoutNative) {
        String admobNativeId = getString(R.string.admob_native);

        Context context= this;

        Checks.checkNotNull(context, "context cannot be null");
        AdsManager adsManager = AdsManager.instance;
        AdLoaderParams params = new AdLoaderParams();
        AdLoaderBuilder builder = adsManager.loaderFactory.create(context, admobNativeId, params);

        NativeAd.OnNativeAdLoadedListener listener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd googleAd) {
                UnifiedNativeAdView googleAdView;

                googleAdView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
                bindNativeAd(VideoGenerateActivity.this, googleAd, googleAdView);

                // Old children are removed first, so a later load replaces the shown ad instead of
                // stacking beside it.
                layoutNative.removeAllViews();
                layoutNative.addView(googleAdView);
            }
        };
        try {
            builder.setAdListener(new AdListenerWrapper(listener));
        } catch (RemoteException e) {
            AdLog.error("Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions adOptions = adOptionsBuilder.build();

        try {
            builder.setNativeOptions(new NativeOptionsWrapper(adOptions));
        } catch (RemoteException e) {
            AdLog.error("Failed to specify native ad options", e);
        }

        AdEventListener adListener = new AdEventListener() {
            @Override
            public void onAdLoaded() {
                // On load the ad card is shown and the fallback banner hidden; on failure the
                // opposite, so exactly one of the two is visible after either callback.
                dialog.findViewById(R.id.cv_native_ad).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.ad_bg_banner).setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                dialog.findViewById(R.id.cv_native_ad).setVisibility(View.GONE);
                dialog.findViewById(R.id.ad_bg_banner).setVisibility(View.VISIBLE);
                Log.i("vgenadmobnative","onAdFailedToLoad: "+errorCode);
            }
        };
        try {
            builder.setAdEventListener(new AdEventListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLog.error("Failed to set AdListener.", e);
        }

        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(context, builder.build());
        } catch (RemoteException e) {
            AdLog.warn("Failed to build AdLoader.", e);
        }

        AdRequest request2 = new AdRequest.AdRequestBuilder().build();
        adLoader.loadAd(request2);
    }

    /**
     * Static bridge to the instance method; the result is inclusive at both ends.
     */
    public static int randomInRange(VideoGenerateActivity activity, int min, int max) {
        return activity.randomInRange(min, max);
    }

    /**
     * Static bridge to populateNativeAd, called from the loaded-ad listener.
     */
    public static void bindNativeAd(VideoGenerateActivity activity, NativeAd nativeAd, UnifiedNativeAdView adView){
        activity.populateNativeAd(nativeAd,adView);
    }

    /**
     * Shows a loading dialog, then requests an interstitial. If the dialog is still showing after
     * 5 seconds it is closed and interstitialAd is set to null.
     */
    public final void loadInterstitialAd() {
        loadingDialog = new ProgressDialog(this,R.style.FbAdDialogStyle);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();

        // After the timeout has set interstitialAd to null, a late onAdLoaded fails its null check
        // and shows nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                    interstitialAd = null;
                }
            }
        },5000);
        loadingDialog.setCancelable(false);
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial));
        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                interstitialAd = null;
                // On error the loading dialog is closed and the same player call used in onResume
                // and on dismissal is made, so the flow goes on without the ad.
                loadingDialog.dismiss();
                samplePlayer.i.performClick();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    loadingDialog.dismiss();
                    interstitialAd.show();
                }
            }


            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                interstitialAd = null;
                samplePlayer.i.performClick();
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }
    /**
     * Returns a value from min to max inclusive: min 1 and max 6 give range 6, nextInt returns
     * 0..5, and adding 1 gives 1..6. Random.nextInt throws if range is not positive, so max must
     * be at least min. Any result from randomInRange(1, 6) hits a case in createTransitionA
     * through E.
     */
    public final int randomInRange(int min, int max) {

        int range = (max - min) + 1;
        return new Random().nextInt(range) + min;
    }

    /**
     * Deletes children before their parent, because File.delete does not remove a directory that
     * still has entries.
     */
    public final void deleteRecursively(File file) {
        app.bucketFolders.clear();
        if (file.isDirectory()) {
            for (File child : file.listFiles())
                deleteRecursively(child);
        }
        file.delete();
    }

    /**
     * Runs the argument array on the shared runner. Errors close the dialog without setting
     * encodingDone, and all result handling is left to onFinish.
     */
    public void runFfmpegCommand(String[] args) {
        ffmpegRunner.execute(args,new CommandCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(String log) {
                generateDialog.dismiss();
            }

            @Override
            public void onProgress(String log) {
                Log.d("Vgen---Progress :", log);
                // The lookbehind captures the run of digits, colons and dots right after "time=";
                // a line with no such run, such as "time=N/A", is skipped.
                // For example, "time=00:00:14.00" with a 28-second source gives (0*3600 + 0*60 +
                // 14.0) / 28 * 100 = 50, which is shown as 49.
                Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]+");
                Scanner scanner = new Scanner(log);
                String time = scanner.findWithinHorizon(pattern, 0);
                if (time != null) {
                    String[] p = time.split(":");
                    // A zero duration skips the update, so the division below never uses a zero
                    // denominator.
                    if(sourceDurationSeconds != 0) {
                        float progress = ((Integer.parseInt(p[0]) * 3600) + (Integer.parseInt(p[1]) * 60) + Float.parseFloat(p[2])) / (float) sourceDurationSeconds * 100;

                        // Output that runs past the probed duration is clamped, so the bar tops
                        // out at 99. Math.abs turns a progress of 0 into 1, so the display starts
                        // at 1 rather than -1.
                        if (progress>100)
                            progress = 100;
                        progressBar.setProgress(Math.abs((int) progress -1));
                        progressText.setText("( "+Math.abs((int) progress -1)+" % )");
                        stepText.setText("2/2");
                    }
                }

            }

            @Override
            public void onSuccess(String log) {
                encodingDone = true;
                generateDialog.dismiss();
            }

            @Override
            public void onFinish() {
                if (encodingDone) {
                    FFmpegRunner ffmpegRunner = VideoGenerateActivity.this.ffmpegRunner;
                    // Checks the runner's work directory, and checks the temp directory only when
                    // that first call returns false.
                    boolean success = Preconditions.check(ffmpegRunner.workDir);
                    if (!success)
                        Preconditions.check(ffmpegRunner.tempDir);
                    generateDialog.dismiss();
                    loadInterstitialAd();
                    // The player is looked up only here, which is why calls on samplePlayer made
                    // earlier in the activity's life hit null.
                    samplePlayer = (JCVideoPlayerStandard) VideoGenerateActivity.this.findViewById(R.id.vw_sample_video);
                    samplePlayer.N.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                    samplePlayer.k.setVisibility(View.GONE);
                    samplePlayer.m.setPadding(0, 0, 20, 0);
                    // The title passed to the player is the file name without its .mp4 extension.
                    samplePlayer.a(finalVideoPath, 1, new Object[]{new File(finalVideoPath).getName().replace(".mp4", "")});
                    samplePlayer.setVisibility(View.VISIBLE);

                    // The intermediate ffmpeg input at outputPath is deleted first, then the whole
                    // temp directory is removed.
                    File fileForDelete = new File(outputPath);
                    if (fileForDelete.exists())
                        fileForDelete.delete();
                    // deleteRecursively also empties app.bucketFolders, so the picked image list
                    // does not survive a finished run.
                    deleteRecursively(new File(MyApplication.tempDir));
                }
            }
        });
    }

    
    /**
     * Each createTransition method maps a small index to a new transition object and returns null
     * for any index it has no case for. A to E cover 1..6, and F covers 1..8.
     */
    public final Transition createTransitionA(int index) {
        Transition transitionObject;
        switch (index) {
            case 1:
                transitionObject = new RippleTransition();
                break;
            case 2:
                transitionObject = new CrossTransition();
                break;
            case 3:
                transitionObject = new SimpleTransition();
                break;
            case 4:
                transitionObject = new BasicTransition();
                break;
            case 5:
                transitionObject = new WavesTransition();
                break;
            case 6:
                transitionObject = new BlindsTransition();
                break;
            default:
                transitionObject = null;
                break;
        }
        return transitionObject;
    }
         /**
          * From API 23 up, the file is shared through the app's FileProvider authority as a
          * content URI; below that, a file URI is used. NEW_TASK lets the chooser start as a
          * separate task.
          */
         public void shareVideo(String filePath) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                shareUri = FileProvider.getUriForFile(
                        this,
                        "melsazo.lyricalvideostatusmakerapp.lyrically.provider",
                        new File(filePath));
            } else {
                shareUri = Uri.fromFile(new File(filePath));
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());


            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            VideoGenerateActivity.this.startActivity(Intent.createChooser(shareIntent, "Share with"));
        }
    public final Transition createTransitionB(int index) {
        Transition transitionObject;
        switch (index) {
            case 1:
                transitionObject = new ColorStepTransition();
                break;
            case 2:
                transitionObject = new PowerTransition();
                break;
            case 3:
                transitionObject = new FadeTransition();
                break;
            case 4:
                transitionObject = new CircleTransition();
                break;
            case 5:
                transitionObject = new BulgeTransition();
                break;
            case 6:
                transitionObject = new DirectionTransition();
                break;
            default:
                transitionObject = null;
                break;
        }
        return transitionObject;
    }

    public final Transition createTransitionC(int index) {
        Transition transitionObject;
        switch (index) {
            case 1:
                transitionObject = new DirectionSmoothTransition();
                break;
            case 2:
                transitionObject=new DripTransition();
                break;
            case 3:
                transitionObject = new CubeTransition();
                break;
            case 4:
                transitionObject = new RotateScaleTransition();
                break;
            case 5:
                transitionObject = new WindowTransition();
                break;
            case 6:
                transitionObject = new GlitchTransition();
                break;
            default:
                transitionObject = null;
                break;
        }
        return transitionObject;
    }

    public final Transition createTransitionD(int index) {
        Transition transitionObject;
        switch (index) {
            case 1:
                transitionObject = new ZoomBlurTransition();
                break;
            case 2:
                transitionObject = new PageCurlTransition();
                break;
            case 3:
                transitionObject = new SwirlTransition();
                break;
            case 4:
                transitionObject = new HexagonTransition();
                break;
            case 5:
                transitionObject = new SlideTransition();
                break;
            case 6:
                transitionObject = new BlurTransition();
                break;
            default:
                transitionObject = null;
                break;
        }
        return transitionObject;
    }

    public final Transition createTransitionE(int index) {
        Transition transitionObject;
        switch (index) {
            case 1:
                transitionObject = new FlipTransition();
                break;
            case 2:
                transitionObject = new RollTransition();
                break;
            case 3:
                transitionObject = new RadialTransition();
                break;
            case 4:
                transitionObject = new PlainTransition();
                break;
            case 5:
                transitionObject = new GrainTransition();
                break;
            case 6:
                transitionObject = new SpeedTransition();
                break;
            default:
                transitionObject = null;
                break;
        }
        return transitionObject;
    }

    /**
     * The only factory with eight cases, so a range of 1..8 suits this one alone.
     */
    public final Transition createTransitionF(int index) {
        Transition transitionObject;
        switch (index) {
            case 1:
                transitionObject = new SquaresTransition();
                break;
            case 2:
                transitionObject = new DotsTransition();
                break;
            case 3:
                transitionObject = new PixelTransition();
                break;
            case 4:
                transitionObject = new AmplitudeSpeedTransition();
                break;
            case 5:
                transitionObject = new SpiralTransition();
                break;
            case 6:
                transitionObject = new ZoomTransition();
                break;
            case 7:
                transitionObject = new SquaresDirectionTransition();
                break;
            case 8:
                transitionObject = new SizeTransition();
                break;
            default:
                transitionObject = null;
                break;
        }
        return transitionObject;
    }

    @Override
    public void onClick(View view) {
        // The share button sends finalVideoPath, which is null until the argument list has been
        // built. The creation button opens MyCreationActivity with CLEAR_TOP and finishes this
        // activity.
        switch (view.getId()) {
            case R.id.iv_more:
                shareVideo(finalVideoPath);
                break;
            case R.id.iv_creation:
                Intent intent = new Intent(VideoGenerateActivity.this, MyCreationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                VideoGenerateActivity.this.startActivity(intent);
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * Binds a loaded native ad into the inflated view. Video content goes to the media view and
     * hides the image view; otherwise the first listed image fills the image view and the media
     * view is hidden. Each asset view is registered with the ad view before setNativeAd is called.
     */
    public final void populateNativeAd(NativeAd nativeAd,
                                  UnifiedNativeAdView adView) {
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
            NativeAdImpl admobNativeAd = (NativeAdImpl)nativeAd;
            mainImageView.setImageDrawable(((NativeAdImage) admobNativeAd.images.get(0)).drawable);
        }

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

        NativeAdImpl nativeAdImpl = (NativeAdImpl) nativeAd;
        // A missing icon or star rating uses GONE, which frees the space; missing price or store
        // use INVISIBLE, which keeps the layout space.
        if (nativeAdImpl.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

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

        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }

        // The advertiser view is hidden in every case, even when its text was just set.
        adView.getAdvertiserView().setVisibility(View.GONE);
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Ad activity is paused on each pause, the same call made on back press and in onDestroy.
        AdsController.pause();
    }
}
