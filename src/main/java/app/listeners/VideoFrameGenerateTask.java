/*
 * Builds and encodes the generated video in two stages. run picks one transition style, registers
 * seven transitions with the encoder from VideoEncoder.EncoderHolder, then starts encoding to
 * activity.outputPath. While encoding, the progress display shows step 1/2. When encoding
 * completes, the display is reset and the activity's ffmpeg argument list is run as the second
 * stage.
 */
package app.listeners;

import java.io.File;
import java.util.List;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideoGenerateActivity;
import app.video.EncodeCallback;
import app.video.VideoEncoder;

public class VideoFrameGenerateTask implements Runnable
{
    public final VideoGenerateActivity activity;

    public VideoFrameGenerateTask(VideoGenerateActivity activity) {
        this.activity =  activity;
    }

    @Override
    public void run()
    {
        // One randomly chosen transition style is applied to all seven frames
        int transitionType =VideoGenerateActivity.randomInRange ( activity, 1, 6 );
        // Frame index 0 to 6 is paired with transition number 1 to 7 through videoIndex+1. If
        // randomInRange returns a value other than 1 to 6, no case matches and no transition is
        // added for any index.
        for (int videoIndex=0;videoIndex < 7;++videoIndex) {
            switch (transitionType) {
                case 1:
                    VideoEncoder.EncoderHolder.get().addTransition(videoIndex, activity.createTransitionA(videoIndex+1), 1500, false);
                    break;
                case 2:
                    VideoEncoder.EncoderHolder.get().addTransition(videoIndex, activity.createTransitionB(videoIndex+1), 1500, false);
                    break;
                case 3:
                    VideoEncoder.EncoderHolder.get().addTransition(videoIndex, activity.createTransitionC(videoIndex+1), 1500, false);
                    break;
                case 4:
                    VideoEncoder.EncoderHolder.get().addTransition(videoIndex, activity.createTransitionD(videoIndex+1), 1500, false);
                    break;
                case 5:
                    VideoEncoder.EncoderHolder.get().addTransition(videoIndex, activity.createTransitionE(videoIndex+1), 1500, false);
                    break;
                case 6:
                    // The sixth style passes 2000 where every other style passes 1500.
                    VideoEncoder.EncoderHolder.get().addTransition(videoIndex, activity.createTransitionF(videoIndex+1), 2000, false);
                    break;
            }

        }
        VideoEncoder.EncoderHolder.get().startEncoding
                ( 810, 1440, 0,
                  new File(activity.outputPath) ,
                  null , 0 ,
                     new EncodeCallback()
                  {
                      @Override
                      public void onCancelled() { }
                      @Override
                      public void onProgress(float progress)
                      {
                          // Progress is a fraction scaled to percent, so 0.456 gives 45.6, which
                          // rounds to 46; a value that rounds above 100 skips the update.
                          int progressStatus = Math.round(progress * 100.0f);
                          if ( progressStatus <= 100 ) {
                              activity.progressBar.setProgress(progressStatus);
                              activity.progressText.setText("( " + progressStatus + " % )");
                              // Step 1/2 marks the encoding stage; the ffmpeg run started in
                              // onCompleted is the second stage.
                              activity.stepText.setText("1/2");
                          }
                      }
                      @Override
                      public void onCompleted(File file)
                      {
                          // The bar and its text go back to 0 so the second stage starts from an
                          // empty display.
                          activity.progressBar.setProgress(0);
                          activity.progressText.setText("( 0 % )");
                          List list = activity.buildFfmpegArgs();
                          // toArray with a String[] of the list's size returns that typed array,
                          // so the cast works as long as every element is a String.
                          String[] cmd = (String[]) list.toArray(new String[list.size()]);
                          activity.runFfmpegCommand(cmd);
                      }
                  }
        );
    }
}
