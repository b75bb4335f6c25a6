// Stand-in for the showcase library: show() lays a tinted overlay with the title over the
// activity's content; a tap removes it when closeOnTouch is set.
package showcase;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ShowcaseView extends FrameLayout {

    public static class ShowcaseBuilder {
        public final Activity activity;
        public View targetView;
        public String titleText;
        public String description;
        public int backgroundColor;
        public int titleGravity;
        public int titleStyle;
        public FocusShape focusShape;
        public int focusBorderSize;
        public int focusBorderColor;
        public int focusAnimationValue;
        public boolean closeOnTouch;

        public ShowcaseBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShowcaseView build() {
            return new ShowcaseView(this);
        }
    }

    /**
     * The stub ignores targetView, description and the focus fields, so it draws no focus shape or
     * border around a target, unlike the showcase library, which highlights the target view.
     */
    private ShowcaseView(ShowcaseBuilder builder) {
        super(builder.activity);
        setBackgroundColor(builder.backgroundColor);
        TextView title = new TextView(builder.activity);
        title.setTextAppearance(builder.titleStyle);
        title.setGravity(builder.titleGravity);
        title.setText(builder.titleText);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (builder.closeOnTouch) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewGroup) getParent()).removeView(ShowcaseView.this);
                }
            });
        }
    }

    public void show() {
        ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content)).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
