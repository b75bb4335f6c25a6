// Stand-in for the JieCao video player: a VideoView with a back button (N), a title (m), a
// fullscreen button (k) and a start button (i) that plays the URL set by a(url, screen, title).
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

public class JCVideoPlayerStandard extends FrameLayout {
    /** Start button. */
    public final ImageView i;
    /** Fullscreen button. */
    public final ImageView k;
    /** Title. */
    public final TextView m;
    /** Back button. */
    public final ImageView N;
    private final VideoView video;
    private String url;

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LinearLayout top = new LinearLayout(context);
        N = new ImageView(context);
        N.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(N);
        m = new TextView(context);
        top.addView(m);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        k = new ImageView(context);
        k.setImageResource(android.R.drawable.ic_menu_crop);
        addView(k, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        i = new ImageView(context);
        i.setImageResource(android.R.drawable.ic_media_play);
        addView(i, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                i.setVisibility(GONE);
                video.setVideoPath(url);
                video.start();
            }
        });
    }

    /** Sets the URL to play; the first of objects is the title. */
    public void a(String url, int screen, Object... objects) {
        this.url = url;
        m.setText(String.valueOf(objects[0]));
    }
}
