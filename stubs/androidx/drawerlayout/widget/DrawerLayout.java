// Stand-in for the AndroidX DrawerLayout: a FrameLayout whose drawer child (layout_gravity
// start/left, or the NavigationView) is hidden while closed and shown over the content when open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.navigation.NavigationView;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(GONE);
    }

    /** Closes the drawer of the given gravity (3 is LEFT). */
    public void a(int gravity) {
        drawer().setVisibility(GONE);
    }

    /** Opens the drawer of the given gravity (3 is LEFT). */
    public void e(int gravity) {
        drawer().setVisibility(VISIBLE);
    }

    private View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT || child instanceof NavigationView) {
                return child;
            }
        }
        return null;
    }
}
