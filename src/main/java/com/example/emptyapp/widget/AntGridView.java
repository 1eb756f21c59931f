/*
 * A GridView that, when measured, swaps the parent's height limit for a very large AT_MOST bound,
 * so the grid measures every row at full height and leaves scrolling to the enclosing container.
 */
package com.example.emptyapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 1.该类解决ScrollView嵌套GridView的滑动问题
 */

public class AntGridView extends GridView {

    public AntGridView(Context context) {
        super(context);
    }

    public AntGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AntGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size inside the bits a MeasureSpec keeps for size, since
        // its top two bits hold the mode.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
