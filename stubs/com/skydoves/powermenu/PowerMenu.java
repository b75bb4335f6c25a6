// Stand-in for the PowerMenu popup: show(View) drops a PopupWindow listing the items under the
// anchor; a tap hands the index and item to the builder's listener.
package com.skydoves.powermenu;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PowerMenu {
    private final Builder builder;
    private final LinearLayout list;
    private final PopupWindow popup;

    public static class Builder {
        public Context context;
        public List<PowerMenuItem> menuItems = new ArrayList<>();
        public MenuAnimation menuAnimation;
        public float menuRadius;
        public float menuShadow;
        public int textColor;
        public int textGravity;
        public Typeface textTypeface;
        public int menuColor;
        public int selectedTextColor;
        public int selectedMenuColor;
        public OnMenuItemClickListener<PowerMenuItem> menuItemClickListener;

        public Builder(Context context) {
            this.context = context;
        }
    }

    /**
     * The lifecycle owner is ignored here, so the popup is not dismissed when its owner is
     * destroyed, as PowerMenu does once given one.
     */
    public PowerMenu(Context context, Builder builder, Object lifecycleOwner) {
        this.builder = builder;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int index = 0; index < builder.menuItems.size(); index++) {
            final int position = index;
            final PowerMenuItem item = builder.menuItems.get(index);
            TextView row = new TextView(context);
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablePadding(pad);
            row.setText(item.title);
            row.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
            row.setGravity(builder.textGravity);
            row.setTypeface(builder.textTypeface);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PowerMenu.this.builder.menuItemClickListener.onItemClick(position, item);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        paint();
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // menuRadius and menuAnimation are never read in this stub, so the corners stay square and
        // no show animation plays, unlike PowerMenu, which rounds the menu by the radius and plays
        // the animation.
        popup.setElevation(builder.menuShadow);
    }

    private void paint() {
        for (int index = 0; index < builder.menuItems.size(); index++) {
            TextView row = (TextView) list.getChildAt(index);
            boolean selected = builder.menuItems.get(index).selected;
            row.setTextColor(selected ? builder.selectedTextColor : builder.textColor);
            row.setBackgroundColor(selected ? builder.selectedMenuColor : builder.menuColor);
        }
    }

    public void show(View anchor) {
        popup.showAsDropDown(anchor);
    }

    /** Marks the item at the index as the only selected one. */
    public void setSelected(int index) {
        for (int i = 0; i < builder.menuItems.size(); i++) {
            builder.menuItems.get(i).selected = i == index;
        }
        paint();
    }

    public void dismiss() {
        popup.dismiss();
    }
}
