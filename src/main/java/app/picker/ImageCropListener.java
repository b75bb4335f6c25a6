/*
 * Handles a tap on a grid image by launching a crop screen for it. A tap is refused with a toast
 * if the image's thumbnail never loaded, or if the selection has already reached maxSelection.
 * Otherwise the item and position are saved on the adapter for handleCropResult. The crop is then
 * started for a result, with the source file as input and a file of the same name in the temp
 * directory as output.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import model.PickerImage;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;

public class ImageCropListener implements View.OnClickListener {

   public final ImageAdapter adapter;
   public final ImageAdapter.ImageViewHolder holder;
   public final PickerImage item;
   public final int position;

   public ImageCropListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder imageViewHolder, PickerImage pickerImage, int i) {
       this.adapter = adapter;
       this.holder = imageViewHolder;
       this.item = pickerImage;
       this.position = i;
   }

   @Override
   public void onClick(View v) {
       ImageView imageView = this.holder.thumbnail;

       // A null drawable means the image loader put nothing into the thumbnail, and this is
       // treated as an unreadable image.
       if (imageView.getDrawable() == null) {
           Toast.makeText(adapter.app, "Image currpted or not support.", Toast.LENGTH_SHORT).show();

       } else {
           // The test is strict less-than: with maxSelection 5, a pick is allowed while 4 are
           // selected, but the next one is refused.
           if (adapter.app.getSelectedList().size() < adapter.app.maxSelection) {


               // These must be set before the crop starts, because handleCropResult reads them
               // when the result arrives.
               adapter.selectedItem = item;
               adapter.selectedPosition = position;
               MyApplication appHolder = adapter.appHolder;
               // Prepares the temp directory before tempDir is read below.
               appHolder.setupTempDir();

               String tempDir1 = MyApplication.tempDir;
               String path = new File(adapter.selectedItem.path).getName();


               Uri parse1 = Uri.fromFile(new File(adapter.selectedItem.path));
               StringBuilder builder2 = new StringBuilder();
               builder2.append(tempDir1);
               builder2.append("/");
               builder2.append(path);
               // The output keeps the source file's name, so cropping photo.jpg writes
               // tempDir/photo.jpg, and a later crop of a same-named file reuses that path. Unlike
               // the input, this URI is parsed from a plain path instead of being built with
               // Uri.fromFile.
               Uri parse = Uri.parse(builder2.toString());
               Intent intent = new Intent();
               Bundle bundle = new Bundle();

               bundle.putParcelable("com.yalantis.ucrop.InputUri", parse1);
               bundle.putParcelable("com.yalantis.ucrop.OutputUri", parse);
               // Requests a 1080:1920 aspect ratio, the same 9:16 shape that handleCropResult
               // scales to.
               bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1080.0f);
               bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1920.0f);


               // The adapter's context must be an Activity, or this cast throws.
               Activity activity = (Activity) adapter.context;
               intent.setClass(activity, UCropActivity.class);
               intent.putExtras(bundle);
               // The result returns to that activity's onActivityResult with request code 69.
               activity.startActivityForResult(intent, 69);

           } else {
               Toast.makeText(adapter.context, "You Can't Select More Than " + adapter.app.maxSelection + " Images..!!", Toast.LENGTH_SHORT).show();
           }
       }

   }
}
