/*
 * Shows the selected images as a strip of thumbnails, each with a remove button wired to a
 * RemoveClickListener. Rows are type 0, which is shown, or type 1, which is kept invisible. Type 1
 * goes to positions at or past the selection's size when addButtonEnabled is false. The row count
 * is the selection's size and each bind reads the selection again, so changes appear once the
 * adapter is notified.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import callback.ItemCallback;
import model.PickerImage;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.Activity.ImagePickerActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class SelectedAdapter extends RecyclerView.Adapter {

    /**
     * When true, no slot past the selection is typed 1, so those slots are drawn.
     */
    public boolean addButtonEnabled = false;
    public ImagePickerActivity activity;
    public MyApplication app;
    public ItemCallback<Object> callback;
    public RequestManager imageLoader;
    public LayoutInflater inflater;

    public SelectedAdapter(ImagePickerActivity activity) {
        this.activity = activity;
        this.app = MyApplication.instance;
        this.inflater = LayoutInflater.from(activity);
        this.imageLoader = Glide.with(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) this.inflater.inflate(R.layout.ip_selected_image_item, parent, false);
        SelectedViewHolder holder = new SelectedViewHolder(view);
        // Type 1 rows are made INVISIBLE rather than GONE, so they keep their space in the
        // layout.
        if (getItemViewType(viewType) == 1) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SelectedViewHolder viewHolder = (SelectedViewHolder) holder;
        int type = getItemViewType(position);
        if (type == 1) {
            // Returns before a listener is set, so an invisible row has no remove action.
            viewHolder.root.setVisibility(View.INVISIBLE);
            return;
        }

        // Each slot is a quarter of the screen width wide and a third of it tall; at 1080 px wide
        // that is 270 by 360 px.
        viewHolder.container.setLayoutParams(new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels/4, activity.getResources().getDisplayMetrics().widthPixels/3));

        viewHolder.root.setVisibility(View.VISIBLE);
        PickerImage item;
        ArrayList<PickerImage> list = this.app.getSelectedList();

        // Positions past the selection get an empty placeholder
        if (list.size() <= position) {
            item = new PickerImage();
        } else {
            item = (PickerImage) list.get(position);
        }

        this.imageLoader.load(item.path).into(viewHolder.thumbnail);
        viewHolder.removeButton.setVisibility(View.VISIBLE);
        // The listener captures the bind position, which it uses as the index into both
        // bucketFolders and the selection.
        viewHolder.removeButton.setOnClickListener(new RemoveClickListener(this, position, item));
    }

    public class SelectedViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public FrameLayout container;
        public ImageView removeButton;
        public ImageView thumbnail;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            this.container = (FrameLayout) itemView.findViewById(R.id.fl_main);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.ivThumb);
            this.removeButton = (ImageView) itemView.findViewById(R.id.ivRemove);
            itemView.findViewById(R.id.clickableView);
        }
    }

    @Override
    public int getItemCount() {
        return this.app.getSelectedList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 images selected and addButtonEnabled false, positions 3 and above
        // are type 1.
        if (!this.addButtonEnabled && position >= this.app.getSelectedList().size()) {
            return 1;
        }
        return 0;
    }
}
