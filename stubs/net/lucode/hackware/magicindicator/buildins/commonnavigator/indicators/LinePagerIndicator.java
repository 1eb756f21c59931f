// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line at the bottom under the selected title, sliding along while the pager scrolls. Its
 * width is the title's width, or lineWidth in MODE_EXACTLY.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Rect> titleBounds = new ArrayList<>();
    private List<Integer> colors;
    private int mode;
    private float lineWidth;
    private final float lineHeight;
    private int position;
    private float offset;
    private int selected;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleBounds.isEmpty()) {
            return;
        }
        int last = titleBounds.size() - 1;
        Rect current = titleBounds.get(Math.min(position, last));
        Rect next = titleBounds.get(Math.min(position + 1, last));
        float left = left(current) + (left(next) - left(current)) * offset;
        float right = right(current) + (right(next) - right(current)) * offset;
        // The colour jumps from one list entry to the next; MagicIndicator's LinePagerIndicator
        // blends the current and next colours by positionOffset while the pager scrolls.
        paint.setColor(colors == null || colors.isEmpty() ? Color.RED : colors.get(position % colors.size()));
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    private float left(Rect bounds) {
        return mode == MODE_EXACTLY ? bounds.exactCenterX() - lineWidth / 2 : bounds.left;
    }

    private float right(Rect bounds) {
        return mode == MODE_EXACTLY ? bounds.exactCenterX() + lineWidth / 2 : bounds.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(selected, 0, 0);
        }
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }
}
