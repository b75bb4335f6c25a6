/*
 * Lists the categories by name and marks the one whose name equals the app's currentTitle. A tap
 * writes that name to currentTitle, rebinds every row so the mark moves, and asks the activity to
 * reload its videos. Rows are matched by name, so two categories with the same name would both be
 * marked.
 */
package app.videolist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;
import model.CategoryItem;

/**
 * The home screen's row of categories. A tap makes that category current and reloads the list.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public VideosListActivity activity;
    public ArrayList<CategoryItem> items;

    public CategoryAdapter(VideosListActivity activity, VideoListAdapter.ItemCallback callback, ArrayList<CategoryItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final CategoryItem item = items.get(position);
        holder.nameText.setText(item.name);
        // The current category is the one marked.
        holder.nameText.setSelected(item.name.equals(activity.myApp.currentTitle));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentTitle is set before the rebind because every row's marking compares
                // against it. notifyDataSetChanged then unmarks the old category and marks the new
                // one.
                activity.myApp.currentTitle = item.name;
                notifyDataSetChanged();
                activity.loadVideos();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_category_name);
        }
    }
}
