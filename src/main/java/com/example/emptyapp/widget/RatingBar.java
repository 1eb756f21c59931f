/*
 * Draws five stars in a row and lets a touch set how many are filled. onTouchEvent turns the
 * touch's x position into a whole star count, stores it in rating, redraws and notifies the
 * listener. onDraw colours each star by comparing its index with rating, and reuses one Path that
 * buildStar refills for each star. The star size and gap are fixed in dp, so onMeasure derives the
 * wanted size from them plus padding.
 */
package com.example.emptyapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分条：5 颗星，点击或拖动选择 1~5 星，每次变化通知监听。
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float starSize;
    private final float starPadding;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 24 * density;
        starPadding = 6 * density;
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars plus four gaps: at density 2 that is 5*48 + 4*12 = 288 px before padding, and
        // resolveSize lets a tighter parent spec cut it down.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // 触点所在的星及其左边的星都被选中
            int count = (int) ((event.getX() - getPaddingLeft()) / (starSize + starPadding)) + 1;
            // Each star-plus-gap slot counts as one: at density 2 the slot is 60 px, so x=100 past
            // the padding gives 100/60 = 1, plus 1, so 2 stars. The clamp keeps drags left of the
            // first star at 1 and right of the last at 5, so touch can never choose zero.
            count = Math.max(1, Math.min(STAR_COUNT, count));
            // Comparing against the stored rating means the listener fires only when the count
            // changes, not on every MOVE event.
            if (count != rating) {
                rating = count;
                invalidate();
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(rating);
                }
            }
            // Consuming DOWN is what makes the later MOVE and UP events of the gesture reach this
            // view.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            // Star i is filled when i < rating, so a rating of 3 fills indices 0, 1 and 2.
            paint.setColor(i < rating ? Color.parseColor("#FFB300") : Color.parseColor("#DDDDDD"));
            buildStar(left, getPaddingTop());
            canvas.drawPath(star, paint);
        }
    }

    private void buildStar(float left, float top) {
        float cx = left + starSize / 2;
        float cy = top + starSize / 2;
        float outer = starSize / 2;
        // Putting the inner points at 40% of the outer radius sets how deep the notches between
        // the tips are.
        float inner = outer * 0.4f;
        // Reset is needed because onDraw rebuilds the same Path for every star.
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points at 36° steps, starting straight up at -90° and alternating between outer
            // tips and inner notches; i=0 is the top tip.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
