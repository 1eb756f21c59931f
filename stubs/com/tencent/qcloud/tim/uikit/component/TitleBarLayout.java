// Stand-in for the chat UI kit (TUIKit) title bar of the same name: left icon, title, right button.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final ImageView mLeftIcon;
    private final TextView mTitle;
    private final TextView mRightTitle;

    public TitleBarLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int size = dp(48);
        mLeftIcon = new ImageView(context);
        mLeftIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mLeftIcon.setContentDescription("返回");
        addView(mLeftIcon, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(mTitle, new LayoutParams(0, size, 1));
        mRightTitle = new TextView(context);
        mRightTitle.setGravity(Gravity.CENTER);
        mRightTitle.setTextColor(Color.BLACK);
        mRightTitle.setText("···");
        addView(mRightTitle, new LayoutParams(size, size));
    }

    public void setLeftIcon(int resId) {
        mLeftIcon.setImageResource(resId);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        mLeftIcon.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        mRightTitle.setOnClickListener(listener);
    }

    public ImageView getLeftIcon() {
        return mLeftIcon;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
