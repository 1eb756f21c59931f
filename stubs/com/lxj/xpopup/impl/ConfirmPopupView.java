// Stand-in for the XPopup library (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Centred dialog: optional title, the message, and cancel / confirm buttons. A button calls its
 * listener, then the dialog closes.
 */
public class ConfirmPopupView extends BasePopupView {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView cancelView;
    private final TextView confirmView;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public ConfirmPopupView(Context context) {
        super(context);
        int pad = dp(16);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setMinimumWidth(dp(280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, 0);
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(pad, pad, pad, pad);
        LinearLayout buttons = new LinearLayout(context);
        cancelView = button(context, Color.GRAY);
        confirmView = button(context, Color.parseColor("#1E88E5"));
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, dp(48), 1));
        box.addView(titleView);
        box.addView(contentView);
        box.addView(buttons);
        contentContainer.addView(box);
        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        confirmView.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
    }

    /**
     * Sets the texts and listeners; an empty button text keeps the default 取消 / 确定.
     */
    public ConfirmPopupView setContent(CharSequence title, CharSequence content, CharSequence cancelText,
                                       CharSequence confirmText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // An empty content leaves a blank, padded text view in the dialog. The library hides the
        // content view when its text is empty, as this stub does only for the title.
        contentView.setText(content);
        cancelView.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        confirmView.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        cancelView.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public TextView getContentTextView() {
        return contentView;
    }

    private TextView button(Context context, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        return button;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
