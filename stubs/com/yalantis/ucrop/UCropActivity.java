// Stand-in for the uCrop screen: crops the input image's centre to the asked aspect ratio at once,
// writes it as JPEG to the output URI's path and returns RESULT_OK with the output URI.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri output = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        float ratio = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 1f)
                / intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 1f);
        Bitmap source = BitmapFactory.decodeFile(input.getPath());
        int width = Math.min(source.getWidth(), Math.round(source.getHeight() * ratio));
        int height = Math.min(source.getHeight(), Math.round(source.getWidth() / ratio));
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
