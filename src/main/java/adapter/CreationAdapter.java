/*
 * Shows one row per video path in the given list, with the file's name and a thumbnail taken from
 * the video itself, and passes the tapped row's path to the OnItemClickListener. The constructor
 * keeps the caller's list itself, so the caller changes that list and then notifies the adapter.
 */
package adapter;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import melsazo.lyricalvideostatusmakerapp.lyrically.R;

/**
 * Grid of the saved creations; a tap hands the file's path to the listener.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {

    public Context context;
    public ArrayList<String> paths;
    public OnItemClickListener listener;

    public CreationAdapter(Context context, ArrayList<String> paths, OnItemClickListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the RecyclerView's layout
        // params, and RecyclerView attaches the view itself.
        return new CreationViewHolder(LayoutInflater.from(context).inflate(R.layout.creation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CreationViewHolder holder, int position) {
        // The path is captured as final so that the click listener reports the path this row was
        // bound with.
        final String path = paths.get(position);
        holder.nameText.setText(new File(path).getName());
        // A frame is decoded from the video file on every bind. When the file can't be read,
        // createVideoThumbnail returns null and the image is cleared instead of keeping a recycled
        // row's thumbnail.
        holder.thumbImage.setImageBitmap(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String path);
    }

    public class CreationViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbImage;
        public TextView nameText;

        public CreationViewHolder(View itemView) {
            super(itemView);
            thumbImage = itemView.findViewById(R.id.iv_creation_thumb);
            nameText = itemView.findViewById(R.id.tv_creation_name);
        }
    }
}
