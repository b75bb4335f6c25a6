// Stand-in for the AndroidX RecyclerView: creates and binds one view per adapter position and lays
// them out in a grid of the layout manager's span count and orientation (no scrolling, no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int VERTICAL = 1;

    /**
     * This default lays rows out in one vertical column, whereas a real RecyclerView with no
     * layout manager set lays out no children.
     */
    private LayoutManager layoutManager = new LayoutManager();
    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A null adapter throws here, while the real setAdapter accepts null to detach the current
        // adapter.
        adapter.a.view = this;
        rebuild();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * The animator is ignored, so changes appear without animation, unlike in the real view.
     */
    public void setItemAnimator(ItemAnimator animator) {
    }

    /** Drops every row and creates and binds one view per adapter position. */
    void rebuild() {
        removeAllViews();
        holders.clear();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    /** Binds the row at the position again, keeping its holder. */
    void rebind(int position) {
        if (position < holders.size()) {
            adapter.onBindViewHolder(holders.get(position), position);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = layoutManager.orientation == VERTICAL;
        int span = layoutManager.spanCount;
        int acrossSpec = vertical ? widthSpec : heightSpec;
        int cellSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(acrossSpec) / span, MeasureSpec.getMode(acrossSpec));
        int alongSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int along = 0;
        int line = 0;
        int across = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            if (vertical) {
                child.measure(getChildMeasureSpec(cellSpec, 0, lp.width), getChildMeasureSpec(alongSpec, 0, lp.height));
            } else {
                child.measure(getChildMeasureSpec(alongSpec, 0, lp.width), getChildMeasureSpec(cellSpec, 0, lp.height));
            }
            line = Math.max(line, vertical ? child.getMeasuredHeight() : child.getMeasuredWidth());
            across = Math.max(across, vertical ? child.getMeasuredWidth() : child.getMeasuredHeight());
            if (i % span == span - 1 || i == getChildCount() - 1) {
                along += line;
                line = 0;
            }
        }
        across = resolveSize(across * span, acrossSpec);
        along = resolveSize(along, vertical ? heightSpec : widthSpec);
        setMeasuredDimension(vertical ? across : along, vertical ? along : across);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = layoutManager.orientation == VERTICAL;
        int span = layoutManager.spanCount;
        int cell = (vertical ? r - l : b - t) / span;
        int along = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int across = (i % span) * cell;
            if (vertical) {
                child.layout(across, along, across + w, along + h);
            } else {
                child.layout(along, across, along + w, across + h);
            }
            line = Math.max(line, vertical ? h : w);
            if (i % span == span - 1) {
                along += line;
                line = 0;
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** Redraws the attached list: a() every row. */
        public final DataObservable a = new DataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            a.a();
        }

        public final void notifyItemChanged(int position) {
            c(position);
        }

        /** Binds the row at the position again. */
        public final void c(int position) {
            if (a.view != null) {
                a.view.rebind(position);
            }
        }
    }

    public static class DataObservable {
        RecyclerView view;

        public void a() {
            if (view != null) {
                view.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class LayoutManager {
        int spanCount = 1;
        int orientation = VERTICAL;
    }

    public static class ItemAnimator {
    }
}
