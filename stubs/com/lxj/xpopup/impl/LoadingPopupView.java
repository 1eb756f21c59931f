// Stand-in for the XPopup library (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Centred spinner with an optional text below it.
 */
public class LoadingPopupView extends BasePopupView {

    public LoadingPopupView(Context context, CharSequence title) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC333333"));
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(title);
        text.setPadding(0, pad / 2, 0, 0);
        text.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        box.addView(text);
        contentContainer.addView(box);
    }
}
