/*
 * Forwards the save stage of a video export to the exporter's callback on the main thread, mapping
 * save progress into the upper half of overall progress. On failure it also deletes any output and
 * temp files, and on success it hands off to the worker's static finish step.
 */
package app.video;

import android.util.Log;

import app.thread.MainThread;

import java.io.File;

public class SaveWorkerListener implements VideoSaveContract.SaveListener {
        public final VideoExporter.ExportWorker saver;

        public void onFailed() {
            Log.d("VideoSaver", "onFailed: ");
            Log.e("VideoSaver", "Save worker failed.");
            // The callback is read and null-checked when the runnable runs on the main thread, not
            // when it is posted.
            MainThread.post(new Runnable() {
                public void run() {
                    EncodeCallback s = SaveWorkerListener.this.saver.exporter.callback;
                    if (s != null) {
                        s.onFailed();
                    }
                }
            });
            VideoExporter.ExportWorker s = saver;
            // File cleanup runs on the calling thread, possibly before the posted failure callback
            // executes.
            if (s.exporter.outputFile.exists()) {
                saver.exporter.outputFile.delete();
            }
            if (saver.exporter.tempFile.exists()) {
                saver.exporter.tempFile.delete();
            }
        }

        /**
         * For example, a save progress of 0.4 is reported as 0.4 * 0.5 + 0.5 = 0.7.
         */
        public void onProgress(final float progress) {
            Log.d("VideoSaver", "onProgress: " + progress);
            if (saver.exporter.callback != null) {
                MainThread.post(new Runnable() {
                    public void run() {
                        // Saving fills the second half of the overall progress
                        saver.exporter.callback.onProgress(progress * 0.5F + 0.5F);
                    }
                });
            }
        }

        public SaveWorkerListener(VideoExporter.ExportWorker worker) {
            saver = worker;
        }

        public void onSucceed(File thumb) {
            Log.d("VideoSaver", "onSucceed: ");
            // Completion is delegated to the worker's finish step rather than reported to the
            // callback here.
            VideoExporter.ExportWorker.finish(saver);
        }
    }
