// Stand-in for the XPopup library (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Bottom sheet with a title and one row per entry. Tapping row i calls onSelect(i, data[i]) and
 * closes the sheet; the checked row is highlighted.
 */
public class BottomListPopupView extends BottomPopupView {

    public BottomListPopupView(Context context, CharSequence title, String[] data, int checkedPosition,
                               OnSelectListener selectListener) {
        super(context);
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(context, title, Color.GRAY);
            list.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            // The checked row is marked only by its blue text. The library also shows a check mark
            // beside it.
            TextView item = row(context, data[i], i == checkedPosition ? Color.parseColor("#1E88E5") : Color.BLACK);
            item.setSelected(i == checkedPosition);
            item.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                dismiss();
            });
            list.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        contentContainer.addView(list);
    }

    private TextView row(Context context, CharSequence text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
