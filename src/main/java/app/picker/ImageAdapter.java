/*
 * Shows the images of the current bucket as a grid and turns a finished crop into a selection. A
 * tap goes through ImageCropListener, which stores the tapped item in selectedItem and
 * selectedPosition and then starts the crop screen. handleCropResult reads those two fields later,
 * so it depends on that order. After a crop, the output file is rescaled and rewritten in place,
 * added to the application's selection and to bucketFolders, and the callback is told.
 */
package app.picker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import callback.ItemCallback;
import model.PickerImage;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ImageAdapter extends RecyclerView.Adapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(this.inflater.inflate(R.layout.ip_image_by_album_item, parent, false));
    }

    public ItemCallback<Object> callback;
    public Context context;
    public MyApplication app = MyApplication.instance;
    public PickerImage selectedItem;
    public int selectedPosition;
    /**
     * Holds the same MyApplication.instance as app; ImageCropListener uses it to set up the temp
     * directory.
     */
    public MyApplication appHolder;

    @Override
    public int getItemCount() {
        // The count follows whichever bucket key is current, so it changes once an album is
        // picked.
        return this.app.getImagesOfBucket(this.app.getBucketKey()).size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public View clickableView;
        public TextView countText;
        public ImageView thumbnail;

        public ImageViewHolder(View convertView) {
            super(convertView);
            this.container = (FrameLayout) convertView.findViewById(R.id.fl_main);
            this.thumbnail = (ImageView) convertView.findViewById(R.id.imageView1);
            this.countText = (TextView) convertView.findViewById(R.id.textView1);
            this.clickableView = convertView.findViewById(R.id.clickableView);
        }
    }
    public LayoutInflater inflater;
    public RequestManager imageLoader;

    public ImageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = Glide.with(context);
        this.appHolder = MyApplication.instance;

    }

    /**
     * Reads the crop output URI from the result intent; if it is absent, nothing happens.
     */
    public void handleCropResult(Intent intent) {

        final Uri resultUri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");

        if (resultUri != null) {

            String path = resultUri.getPath();

            Bitmap b = BitmapFactory.decodeFile(path);

            // Scales to a fixed 810 by 1440 without filtering. That is a 9:16 frame, the same
            // shape as the 1080:1920 crop ratio requested in ImageCropListener.
            Bitmap out = Bitmap.createScaledBitmap(b, 810, 1440, false);

            // The scaled image overwrites the crop output at the same path.
            File file = new File(path);
            try (FileOutputStream fOut = new FileOutputStream(file)) {
                // Quality 100 is the JPEG maximum. On a write error the trace is printed and
                // nothing is selected.
                out.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // Reached only after the write succeeds.
            MyApplication.notifyMediaScanner(context, new File(path));

            // The selection and bucketFolders are added to together. RemoveClickListener later
            // removes one entry from each at the same position.
            app.addSelectedImage(selectedItem);
            app.bucketFolders.add(path);

            notifyItemChanged(selectedPosition);
            if (callback != null) {
                callback.onItemSelected(selectedItem);
            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder h = (ImageViewHolder) holder;
        PickerImage item = (PickerImage) this.app.getImagesOfBucket(this.app.getBucketKey()).get(position);

        // Each cell's side is half of the screen width minus 90dp. At 1080 px and density 3, that
        // is 1080 - 270 = 810, so each cell is 405 by 405 px.
        int screenWidth = (int) (((float) this.context.getResources().getDisplayMetrics().widthPixels) - (this.context.getResources().getDisplayMetrics().density * 90.0f));
        h.container.setLayoutParams(new FrameLayout.LayoutParams(screenWidth / 2, screenWidth / 2));
        h.countText.setSelected(true);
        TextView textView = h.countText;
        // count 0 means not selected and shows blank; 7 shows as "07".
        String format = item.count == 0 ? "" : String.format("%02d", new Object[]{Integer.valueOf(item.count)});

        textView.setText(format);
        this.imageLoader.load(item.path).into(h.thumbnail);

        // The count label gets a nonzero background color only for counted items; 0 leaves it
        // transparent.
        h.countText.setBackgroundColor(item.count != 0 ? 1342177280 : 0);
        // A new listener is made on each bind, capturing this holder, item and position.
        h.clickableView.setOnClickListener(new ImageCropListener(this, h, item, position));
    }
}
