package melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.AlbumAdapter;
import app.picker.ImageAdapter;
import app.picker.SelectedAdapter;

import androidx.appcompat.app.AppCompatActivity;

import callback.ItemCallback;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideoGenerateActivity;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;
import melsazo.lyricalvideostatusmakerapp.lyrically.R;

/**
 * Picks up to the current template's limit of images: albums on top, the chosen album's images
 * (a tap crops one into the selection) and the selected strip below. Done opens the generator; the
 * cropped files wait in MyApplication.bucketFolders.
 */
public class ImagePickerActivity extends AppCompatActivity {
    /**
     * When set, a removal also caps MyApplication.sizeLimit (see RemoveClickListener).
     */
    public boolean isSizeLimited;
    public MyApplication app;
    public AlbumAdapter albumAdapter;
    public ImageAdapter imageAdapter;
    public SelectedAdapter selectedAdapter;
    public TextView countText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_picker);
        app = MyApplication.instance;
        // A fresh selection from the current gallery, limited to what the template takes.
        app.maxSelection = MyApplication.currentBucket.limit;
        app.clearSelection();
        app.bucketFolders.clear();

        countText = (TextView) findViewById(R.id.tv_count);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.iv_done).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (app.getSelectedList().size() == 0) {
                    Toast.makeText(ImagePickerActivity.this, "Select at least one image", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(ImagePickerActivity.this, VideoGenerateActivity.class));
                    finish();
                }
            }
        });

        imageAdapter = new ImageAdapter(this);
        albumAdapter = new AlbumAdapter(this);
        selectedAdapter = new SelectedAdapter(this);
        // Another album shows its images; a crop or a removal redraws the grid, strip and count.
        albumAdapter.callback = new ItemCallback<Object>() {
            public void onItemSelected(Object item) {
                imageAdapter.notifyDataSetChanged();
            }
        };
        imageAdapter.callback = new ItemCallback<Object>() {
            public void onItemSelected(Object item) {
                selectedAdapter.notifyDataSetChanged();
                showCount();
            }
        };
        selectedAdapter.callback = new ItemCallback<Object>() {
            public void onItemSelected(Object item) {
                imageAdapter.notifyDataSetChanged();
                showCount();
            }
        };
        // Orientation 0 is horizontal: albums and the selected strip are single rows.
        setList(R.id.rv_album, albumAdapter, 1, 0);
        setList(R.id.rv_images, imageAdapter, 2, RecyclerView.VERTICAL);
        setList(R.id.rv_selected, selectedAdapter, 1, 0);
        showCount();
    }

    public final void setList(int id, RecyclerView.Adapter adapter, int spanCount, int orientation) {
        RecyclerView list = (RecyclerView) findViewById(id);
        list.setLayoutManager(new GridLayoutManager(this, spanCount, orientation, false));
        list.setAdapter(adapter);
    }

    public final void showCount() {
        countText.setText(app.getSelectedList().size() + "/" + app.maxSelection);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 69 is the crop request that ImageCropListener starts.
        if (requestCode == 69 && resultCode == RESULT_OK) {
            imageAdapter.handleCropResult(data);
        }
    }
}
