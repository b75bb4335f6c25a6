// Stand-in for Glide's request builder: into(imageView) decodes a file path or http(s) URL with
// BitmapFactory on a worker thread and sets it on the main thread.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class RequestBuilder {
    private final String path;

    RequestBuilder(String path) {
        this.path = path;
    }

    /**
     * An earlier load into the same view is not cancelled, so a slower one can overwrite a later
     * image; Glide clears the view's previous request first.
     */
    public void into(final ImageView imageView) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
                    try (InputStream in = new URL(path).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                    }
                } else if (path != null) {
                    bitmap = BitmapFactory.decodeFile(path);
                }
                final Bitmap result = bitmap;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(result);
                    }
                });
            }
        }).start();
    }
}
