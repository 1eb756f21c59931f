/*
 * Clips drawing to a circle or to a rounded rectangle before the ImageView draws. The path is
 * rebuilt on each draw from the current size, and the setters trigger a redraw.
 */
package com.example.emptyapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形 / 圆角图片
 */
public class CircleImageView extends AppCompatImageView {
    /** 圆形 */
    public static final int TYPE_CIRCLE = 1;
    /** 圆角矩形 */
    public static final int TYPE_ROUND = 2;

    /**
     * Circle by default; any value other than TYPE_ROUND also draws a circle.
     */
    private int type = TYPE_CIRCLE;
    /**
     * Stored in dp and converted to pixels only when drawing.
     */
    private int rectRoundRadius = 10;
    /**
     * Reused across draws instead of being allocated each time.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 圆角半径（dp）
     */
    public void setRectRoundRadius(int rectRoundRadius) {
        this.rectRoundRadius = rectRoundRadius;
        invalidate();
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (type == TYPE_ROUND) {
            // The radius is scaled by density: 10 dp at density 3 gives 30 px.
            float r = rectRoundRadius * getResources().getDisplayMetrics().density;
            clipPath.addRoundRect(rect, r, r, Path.Direction.CW);
        } else {
            // The radius is half the shorter side, centred: a 200x100 view gives radius 50 at
            // (100, 50).
            clipPath.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2, Path.Direction.CW);
        }
        // save and restore keep the clip from affecting drawing after this view.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
