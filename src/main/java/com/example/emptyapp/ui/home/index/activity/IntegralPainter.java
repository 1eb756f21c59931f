/*
 * Draws each day cell of the sign-in calendar through the CalendarPainter callbacks. A day is
 * drawn as a marker bitmap with the day number on top. Dates in the painter's own sign list, and
 * always today, get the selected marker, and other dates get the unselected one. Text colour and
 * alpha depend on whether the day is today, in the current month or in a neighbouring month. The
 * setters replace the painter's copies of the sign list and price map, then ask the calendar to
 * redraw.
 */
package com.example.emptyapp.ui.home.index.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.example.emptyapp.R;
import com.example.emptyapp.util.DensityUtil;
import com.necer.calendar.ICalendar;
import com.necer.painter.CalendarPainter;
import com.necer.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * desc  : 签到日历画笔
 */

public class IntegralPainter implements CalendarPainter {


    private Context mContext;//上下文
    private ICalendar mICalendar;//ICalendar
    protected Paint mTextPaint;// 日期画笔
    protected Paint mBgPaint;// 背景画笔
    /**
     * Starts empty and changes only through setPriceMap with a non-null map. Whether a date has a
     * non-empty entry decides where drawSolar places the day number.
     */
    private Map<LocalDate, String> mPriceMap;// 价格
    private List<LocalDate> mSelectList = new ArrayList<>();

    private int mCircleRadius;
    protected List<LocalDate> mHolidayList;//节假日
    protected List<LocalDate> mWorkdayList;//工作日
    private Bitmap unselectBitmap;
    private Bitmap selectBitmap;

    /**
     * Holiday and workday strings from CalendarUtil are parsed into LocalDate lists once, here, so
     * the draw callbacks compare dates without parsing.
     */
    public IntegralPainter(Context context, ICalendar iCalendar) {
        mContext = context;
        mICalendar = iCalendar;
        mTextPaint = getPaint();
        mBgPaint = getPaint();
        mBgPaint.setColor(Color.parseColor("#7D7DFF"));

        mCircleRadius = DensityUtil.dp2px(context, 20);

        mPriceMap = new HashMap<>();

        mHolidayList = new ArrayList<>();
        mWorkdayList = new ArrayList<>();

        List<String> holidayList = CalendarUtil.getHolidayList();
        int holidayListSize = holidayList.size();
        for (int i = 0; i < holidayListSize; i++) {
            mHolidayList.add(new LocalDate(holidayList.get(i)));
        }

        List<String> workdayList = CalendarUtil.getWorkdayList();
        int workdayListSize = workdayList.size();
        for (int i = 0; i < workdayListSize; i++) {
            mWorkdayList.add(new LocalDate(workdayList.get(i)));
        }

    }

    private Paint getPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF cRect, LocalDate date) {

    }

    /**
     * Today always gets the selected marker, whether or not it is in the sign list. drawSolar then
     * draws today's number in white over that marker.
     */
    @Override
    public void onDrawToday(Canvas canvas, RectF cRect, LocalDate date, List<LocalDate> currentSelectDateList) {

        if (mSelectList.contains(date)) {
            drawPrice(canvas, cRect, date, currentSelectDateList.contains(date), true);
            drawSelectBg(canvas, cRect, true, true);
        } else {
            drawSelectBg(canvas, cRect, true, true);
            drawPrice(canvas, cRect, date, currentSelectDateList.contains(date), true);
        }
        drawSolar(canvas, cRect, date, true, true, true);

    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF cRect, LocalDate date, List<LocalDate> currentSelectDateList) {
        if (mSelectList.contains(date)) {
            drawPrice(canvas, cRect, date, currentSelectDateList.contains(date), true);
            drawSelectBg(canvas, cRect, mSelectList.contains(date), true);
        } else {
            drawSelectBg(canvas, cRect, mSelectList.contains(date), true);
            drawPrice(canvas, cRect, date, currentSelectDateList.contains(date), true);
        }
        // In the current month, the marker depends only on membership in the sign list. The number
        // is black at full alpha.
        drawSolar(canvas, cRect, date, currentSelectDateList.contains(date), true, false);

    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF cRect, LocalDate date, List<LocalDate> currentSelectDateList) {

        if (mSelectList.contains(date)) {
            drawPrice(canvas, cRect, date, currentSelectDateList.contains(date), true);
            drawSelectBg(canvas, cRect, mSelectList.contains(date), true);
        } else {
            drawSelectBg(canvas, cRect, mSelectList.contains(date), true);
            drawPrice(canvas, cRect, date, currentSelectDateList.contains(date), true);
        }
        // Days from the neighbouring months use the same markers. With isInRange false, the
        // number's alpha drops to 100 of 255, so these days look faded.
        drawSolar(canvas, cRect, date, currentSelectDateList.contains(date), false, false);

    }


    /**
     * The selected bitmap's top-left corner sits 20dp left of and 22dp above the cell centre. The
     * unselected one sits 14dp left and 17dp up, so each marker is placed around the centre by its
     * own offsets.
     */
    private void drawSelectBg(Canvas canvas, RectF cRect, boolean isSelect, boolean isInRange) {
        if (isSelect) {
            selectBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_integral_select);
            canvas.drawBitmap(selectBitmap, cRect.centerX() - DensityUtil.dp2px(mContext, 20), cRect.centerY() - DensityUtil.dp2px(mContext, 22), mBgPaint);
        } else {
            unselectBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_integral_un);
            canvas.drawBitmap(unselectBitmap, cRect.centerX() - DensityUtil.dp2px(mContext, 14), cRect.centerY() - DensityUtil.dp2px(mContext, 17), mBgPaint);
        }

    }

    /**
     * Colour is set before alpha because setColor also replaces the alpha. If no price is stored
     * for the date, the number is centred by its baseline. Otherwise it is drawn with its baseline
     * on the cell centre, which puts the text above the middle.
     */
    private void drawSolar(Canvas canvas, RectF cRect, LocalDate date, boolean isSelect, boolean isInRange, Boolean isToday) {
        mTextPaint.setTextSize(DensityUtil.dp2px(mContext, 12));
        mTextPaint.setColor(isToday ? 0xFFffffff : 0xFF000000);
        mTextPaint.setAlpha(isInRange ? 255 : 100);
        canvas.drawText(date.getDayOfMonth() + "", cRect.centerX(), TextUtils.isEmpty(mPriceMap.get(date)) ? getBaseLineY(cRect) : cRect.centerY(), mTextPaint);
    }

    /**
     * Acts only when the date has a non-empty price. It then sets a 15dp text size and picks grey
     * when the date is among the calendar's current selection, or white otherwise.
     */
    private void drawPrice(Canvas canvas, RectF cRect, LocalDate date, boolean isCurrentSelectDate, boolean isInRange) {
        String price = mPriceMap.get(date);
        if (!TextUtils.isEmpty(price)) {
            mTextPaint.setTextSize(DensityUtil.dp2px(mContext, 15));
            mTextPaint.setColor(isCurrentSelectDate ? 0xff888888 : 0xffffffff);
            mTextPaint.setAlpha(isInRange ? 255 : 100);
        }
    }

    /**
     * Holiday and workday marks both use a 10dp size and sit 10dp right of and 5dp above the cell
     * centre. A date in both lists gets both marks at the same spot. Either mark turns white when
     * the date is currently selected.
     */
    private void drawHolidays(Canvas canvas, RectF cRect, LocalDate date, boolean isCurrentSelectDate, boolean isInRange) {
        mTextPaint.setTextSize(DensityUtil.dp2px(mContext, 10));
        if (mHolidayList.contains(date)) {
            mTextPaint.setColor(isCurrentSelectDate ? 0xffffffff : 0xff00ff00);
            mTextPaint.setAlpha(isInRange ? 255 : 100);
            canvas.drawText("休", cRect.centerX() + DensityUtil.dp2px(mContext, 10), cRect.centerY() - DensityUtil.dp2px(mContext, 5), mTextPaint);
        }

        if (mWorkdayList.contains(date)) {
            mTextPaint.setColor(isCurrentSelectDate ? 0xffffffff : 0xffff0000);
            mTextPaint.setAlpha(isInRange ? 255 : 100);
            canvas.drawText("班", cRect.centerX() + DensityUtil.dp2px(mContext, 10), cRect.centerY() - DensityUtil.dp2px(mContext, 5), mTextPaint);
        }
    }

    /**
     * 这种写法可以使矩阵中的文本垂直居中
     *
     * @param cRect 矩阵
     * @return 文本基线的 y 坐标
     */
    private int getBaseLineY(RectF cRect) {
        // Moves the baseline down from the centre by half of (top + bottom). With top -30 and
        // bottom 8, the baseline is centerY + 15 - 4 = centerY + 11, which centres the glyph box
        // in the cell.
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        return (int) (cRect.centerY() - top / 2 - bottom / 2);
    }

    /**
     * 设置价格
     *
     * @param priceMap 价格
     */
    public void setPriceMap(Map<LocalDate, String> priceMap) {
        // A null map leaves the stored prices unchanged and skips the redraw. A non-null map
        // replaces them all.
        if (priceMap != null) {
            mPriceMap.clear();
            mPriceMap.putAll(priceMap);
            mICalendar.notifyCalendar();
        }
    }

    /**
     * Copies the entries, so changes to the caller's list later do not reach the painter until it
     * is called again. A null list keeps the current dates and skips notifyCalendar.
     */
    public void setSelectList(List<LocalDate> selectList) {
        if (selectList != null) {
            mSelectList.clear();
            mSelectList.addAll(selectList);
            mICalendar.notifyCalendar();
        }
    }
}
