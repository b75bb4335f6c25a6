package app.videolist;

import android.view.View;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;

/**
 * Shares the row's sample that downloadForShare saved, as the home screen's share-now does.
 */
public class ShareNowClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public ShareNowClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VideosListActivity.shareVideo(adapter.context, adapter.videos.get(position));
    }
}
