/*
 * Shows one row per image album, using the album's first image for both title and thumbnail, and
 * highlights the row at selectedIndex. Album names are read from the application's bucket map and
 * sorted case-insensitively, and the first of them becomes the current bucket key when the adapter
 * is built. Each bound row gets an AlbumClickListener, which moves the highlight, switches the
 * bucket key and redraws the list.
 */
package app.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import callback.ItemCallback;
import model.PickerImage;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class AlbumAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public MyApplication app = MyApplication.instance;
    /**
     * Field initializers run in declaration order, so app is already set when this line reads its
     * bucket map. The names are copied into a new list once, so albums added to the map later are
     * not shown.
     */
    public ArrayList<String> albumNames = new ArrayList<>(this.app.getBucketImages().keySet());
    public ItemCallback<Object> callback;
    public RequestManager imageLoader;
    /**
     * Index into albumNames of the highlighted row. It starts at 0, which matches the bucket key
     * set in the constructor after sorting.
     */
    public int selectedIndex = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(this.inflater.inflate(R.layout.ip_album_items, parent, false));
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public View clickableView;
        public FrameLayout selectorLayout;
        public ImageView thumbnail;
        public TextView titleView;

        public AlbumViewHolder(View convertView) {
            super(convertView);
            this.thumbnail = (ImageView) convertView.findViewById(R.id.imageView_single);
            this.titleView = (TextView) convertView.findViewById(R.id.textView1);
            this.clickableView = convertView.findViewById(R.id.clickableView);
            this.selectorLayout = (FrameLayout) convertView.findViewById(R.id.fl_selector);
        }
    }

    public AlbumAdapter(Context context) {
        this.imageLoader = Glide.with(context);
        // Sorts case-insensitively, so "beach" comes before "Camera". Any exception, such as one
        // from a null name, is swallowed and the pair counts as equal.
        Collections.sort(this.albumNames, new Comparator<String>() {
            @Override
            public int compare(String first, String second) {
                int result = 0;
                try {
                    result = first.compareToIgnoreCase(second);
                } catch (Exception e) {
                }
                return result;
            }
        });
        // Needs at least one album, because get(0) throws on an empty map. The current bucket
        // starts at the first sorted name, which keeps it in step with selectedIndex 0.
        this.app.setBucketKey(this.albumNames.get(0));
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder h = (AlbumViewHolder) holder;
        String key = this.albumNames.get(position);
        // The album's first image supplies both the title and the thumbnail, so every album must
        // hold at least one image.
        PickerImage item = (PickerImage) this.app.getImagesOfBucket(key).get(0);
        h.titleView.setSelected(true);
        h.titleView.setText(item.bucketName);
        this.imageLoader.load(item.path).into(h.thumbnail);
        // A new listener is made on each bind, capturing this row's position, key and first image.
        h.clickableView.setOnClickListener(new AlbumClickListener(this, position, key, item));
        // Visibility is set on every bind because a recycled view keeps the highlight state of its
        // previous row.
        if (this.selectedIndex == position) {
            h.selectorLayout.setVisibility(View.VISIBLE);
        } else {
            h.selectorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.albumNames.size();
    }
}
