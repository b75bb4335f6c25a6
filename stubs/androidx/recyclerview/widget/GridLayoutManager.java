// Stand-in for the AndroidX GridLayoutManager: holds the span count and orientation that the
// RecyclerView stand-in lays its rows out by.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        this.spanCount = spanCount;
        this.orientation = orientation;
    }
}
