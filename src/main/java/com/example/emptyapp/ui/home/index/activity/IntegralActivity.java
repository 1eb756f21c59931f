/*
 * Shows the user's sign-in calendar, with their signed days, streak and points. On start it
 * fetches the sign records. initIntegral parses the signed dates, hands them to an IntegralPainter
 * on the month calendar and sets the month label. The sign button posts a sign-in and then fetches
 * again, so the new day is marked and the counters refresh. The arrow buttons page the calendar,
 * and its change listener keeps the month label in step.
 */
package com.example.emptyapp.ui.home.index.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.SignBean;
import com.example.emptyapp.ui.home.mine.activity.PointsForActivity;
import com.example.emptyapp.util.TimeUtils;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.base.BaseEntity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.CustomToast;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.view.WeekBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

import rxhttp.wrapper.param.RxHttp;

public class IntegralActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_mouth)
    TextView tvMouth;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.weekBar)
    WeekBar weekBar;
    @BindView(R.id.mCalendar)
    MonthCalendar mCalendar;
    @BindView(R.id.ll_mouth)
    LinearLayout llMouth;
    @BindView(R.id.btn_integral)
    ShapeButton btnIntegral;
    @BindView(R.id.btn_go_shop)
    ShapeButton btnGoShop;
    @BindView(R.id.tb_bar)
    TitleBar tbBar;
    @BindView(R.id.tv_integral_number)
    TextView tvIntegralNumber;

    /**
     * Signed dates, parsed from the server's date strings. The painter copies this list in
     * setSelectList, so later changes here only show after another call.
     */
    private List<LocalDate> mSelectList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initData() {
        super.initData();
        signList();
    }

    /**
     * Each signDate string goes through joda's LocalDate(Object) constructor, which throws
     * IllegalArgumentException if the string is not a date it can parse. A new painter is built
     * and installed on every call. Passing null to setPriceMap leaves the painter's price map
     * empty, so day numbers are centred on their baseline.
     */
    private void initIntegral(SignBean.DataBean dataBean) {
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < dataBean.getVos().size(); i++) {
            stringList.add(dataBean.getVos().get(i).getSignDate());
        }
        for (String str : stringList) {
            mSelectList.add(new LocalDate(str));
        }
        IntegralPainter integralPainter = new IntegralPainter(this, mCalendar);
        integralPainter.setPriceMap(null);
        integralPainter.setSelectList(mSelectList);
        mCalendar.setCalendarPainter(integralPainter);
        mCalendar.setCheckMode(CheckModel.MULTIPLE);
        // "MM" gives a zero-padded month such as "03", but the page-change listener writes the
        // unpadded int, such as "3". The label can therefore change form once the user pages.
        String year = TimeUtils.getCurrentTimeInString(new SimpleDateFormat("yyyy"));
        String month = TimeUtils.getCurrentTimeInString(new SimpleDateFormat("MM"));
        // Only the first load sets it: the reload after a sign keeps the month the calendar shows.
        if (tvMouth.length() == 0) {
            tvMouth.setText(year + "年" + month + "月");
        }

        // Fires when the shown page changes. It rewrites the label from the year and month the
        // calendar passes in, not from the clock.
        mCalendar.setOnCalendarMultipleChangedListener(new OnCalendarMultipleChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendarView, int year, int month, List<LocalDate> localDateList, List<LocalDate> allSelectDateList, DateChangeBehavior dateChangeBehavior) {
                tvMouth.setText(year + "年" + month + "月");
            }
        });
    }

    /**
     * Reached through the debounced listeners set up in IntegralActivity_ViewBinding. Paging with
     * the arrows triggers the calendar listener, which updates the label.
     */
    @OnClick({R.id.iv_left, R.id.btn_integral, R.id.iv_right, R.id.btn_go_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                mCalendar.toLastPager();
                break;
            case R.id.btn_integral:
                sign();
                break;
            case R.id.iv_right:
                mCalendar.toNextPager();
                break;
            case R.id.btn_go_shop:
                UiManager.switcher(this, PointsForActivity.class);
                break;
        }
    }

    /**
     * 签到
     */
    private void sign() {
        // On success the button changes and the sign list is reloaded for the streak and points. A
        // non-200 code shows the server's message. The loading dialog opens on subscribe and
        // doFinally closes it on success, error or disposal.
        RxHttp.postJson("/api/cms/insertSignByUid")
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(baseEntity -> {
                    // Only code 200 counts as success. Any other code leaves the button enabled so
                    // the user can try again.
                    if (baseEntity.getCode() == 200) {
                        toast(baseEntity.getMsg());
                        btnIntegral.setText("已签到");
                        btnIntegral.setBackground(getResources().getDrawable(R.drawable.gray_btn_bgw));
                        btnIntegral.setEnabled(false);
                        // Fetching again makes the new date appear among the marked days and
                        // refreshes the streak and points text.
                        signList();
                    } else {
                        toast(baseEntity.getMsg());
                    }


                }, throwable -> {
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("IntegralActivity", "error: " + throwable.getMessage());
                });
    }

    /**
     * Fetches sign history, streak, points and today's sign state. It runs from initData and again
     * after a successful sign.
     */
    private void signList() {
        // The response is parsed into SignBean. Its data is read only when code is 200, so a
        // failed response does not touch the calendar or the counters.
        RxHttp.postJson("/api/cms/getSignByUid")
                .asClass(SignBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(signBean -> {
                    if (signBean.getCode() == 200) {
                        initIntegral(signBean.getData());
                        // Given maxDays 5 and integral 30, this shows "您已经连续签到 5 天，当前积分 30 分".
                        tvIntegralNumber.setText("您已经连续签到" + " " + signBean.getData().getMaxDays() + " 天，当前积分" + " " + signBean.getData().getIntegral() + " 分");
                        // An isQd of 1 greys out and disables the button in the same way as a
                        // successful sign. Any other value leaves the button as it is.
                        if (signBean.getData().getIsQd() == 1) {
                            btnIntegral.setBackground(getResources().getDrawable(R.drawable.gray_btn_bgw));
                            btnIntegral.setText("已签到");
                            btnIntegral.setEnabled(false);
                        }

                    } else {
                        toast(signBean.getMsg());
                    }

                }, throwable -> {
                    // Reached on network or parse errors. The user sees a generic toast, and the
                    // message goes to the log.
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("IntegralActivity", "error: " + throwable.getMessage());
                });
    }
}
