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

import d7.k_2;
import tabs.TabSelectListener;

public class PowerMenu {
    private final b_2 builder;
    private final LinearLayout list;
    private final PopupWindow popup;

    /** The builder: a context, H items, e animation, i corner radius, j elevation, z text colour,
     *  F text gravity, G typeface, C menu colour, A selected text colour, D selected menu colour,
     *  y listener. */
    public static class b_2 {
        public Context a;
        public List<k_2> H = new ArrayList<>();
        public d7.e_2 e;
        public float i;
        public float j;
        public int z;
        public int F;
        public Typeface G;
        public int C;
        public int A;
        public int D;
        public TabSelectListener y;

        public b_2(Context context) {
            this.a = context;
        }
    }

    public PowerMenu(Context context, b_2 builder, Object lifecycleOwner) {
        this.builder = builder;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int index = 0; index < builder.H.size(); index++) {
            final int position = index;
            final k_2 item = builder.H.get(index);
            TextView row = new TextView(context);
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablePadding(pad);
            row.setText(item.title);
            row.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
            row.setGravity(builder.F);
            row.setTypeface(builder.G);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PowerMenu.this.builder.y.onTabSelected(position, item);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        paint();
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setElevation(builder.j);
    }

    private void paint() {
        for (int index = 0; index < builder.H.size(); index++) {
            TextView row = (TextView) list.getChildAt(index);
            boolean selected = builder.H.get(index).selected;
            row.setTextColor(selected ? builder.A : builder.z);
            row.setBackgroundColor(selected ? builder.D : builder.C);
        }
    }

    public void show(View anchor) {
        popup.showAsDropDown(anchor);
    }

    /** Marks the item at the index as the only selected one. */
    public void setSelected(int index) {
        for (int i = 0; i < builder.H.size(); i++) {
            builder.H.get(i).selected = i == index;
        }
        paint();
    }

    public void dismiss() {
        popup.dismiss();
    }
}
