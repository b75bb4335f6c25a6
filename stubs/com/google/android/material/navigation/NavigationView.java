// Stand-in for the Material NavigationView: one clickable row per visible item of the menu
// resource named by app:menu; a tap hands that item to the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    private OnNavigationItemSelectedListener listener;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        PopupMenu holder = new PopupMenu(context, this);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                holder.getMenuInflater().inflate(attrs.getAttributeResourceValue(i, 0), holder.getMenu());
            }
        }
        addRows(holder.getMenu());
    }

    private void addRows(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (item.hasSubMenu()) {
                addRows(item.getSubMenu());
            } else if (item.isVisible()) {
                TextView row = new TextView(getContext());
                int pad = (int) (16 * getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                row.setCompoundDrawablePadding(pad);
                row.setText(item.getTitle());
                row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
                row.setTag(item);
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The listener's boolean is ignored and no row is marked here; in
                            // Material a true return checks a checkable item.
                            listener.onNavigationItemSelected(item);
                        }
                    }
                });
                addView(row);
            }
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the row of the item with this id as selected. */
    public void setCheckedItem(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            row.setSelected(((MenuItem) row.getTag()).getItemId() == id);
        }
    }

    /**
     * Icons keep their own colours in this stub, while Material tints them with this list.
     */
    public void setItemIconTintList(ColorStateList tint) {
    }
}
