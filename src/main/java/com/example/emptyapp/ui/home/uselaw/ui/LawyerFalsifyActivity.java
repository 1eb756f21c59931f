/*
 * Lets the user enter an amount, two dates, a rate type and a rate, posts them to the
 * liquidated-damages calculation endpoint, and shows the returned day count and amount. The
 * rate-type labels are built once in initData. Tapping the type field opens a BottomPop over them,
 * and the chosen index comes back through the event bus to getList, which sets the label and the
 * Lv code. The date fields are filled as text from DatePickerDialogs, and submit reads every
 * field's current text when the button is tapped. The request's Disposable is kept so onDestroy
 * can dispose it.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.DicTypeItemBean;
import com.example.emptyapp.ui.home.mine.bean.WYJBean;
import com.example.emptyapp.widget.BottomPop;
import com.example.emptyapp.widget.WTLXEventBackBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.utils.CustomToast;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class LawyerFalsifyActivity extends BaseActivity {
    @BindView(R.id.edt_lawyer_falsify)
    EditText edtLawyerFalsify;
    @BindView(R.id.tv_lawyer_falsify_time_start)
    TextView tvLawyerFalsifyTimeStart;
    @BindView(R.id.tv_lawyer_falsify_time_end)
    TextView tvLawyerFalsifyTimeEnd;
    @BindView(R.id.tv_lawyer_falsify_type)
    TextView tvLawyerFalsifyType;
    @BindView(R.id.edt_lawyer_rate)
    EditText edtLawyerRate;
    @BindView(R.id.btn_lawyer_falsify)
    Button btnLawyerFalsify;
    @BindView(R.id.tv_lawyer_number_one)
    TextView tvLawyerNumberOne;
    @BindView(R.id.tv_lawyer_number_two)
    TextView tvLawyerNumberTwo;
    @BindView(R.id.ll_lawyer_number)
    LinearLayout llLawyerNumber;
    /**
     * Rate-type labels for daily, monthly and yearly rates; the position in this list is the index
     * that the selection event carries and getList maps to Lv.
     */
    private List<String> strlx = new ArrayList<>();
    private List<DicTypeItemBean.DataBean> strlxList = new ArrayList<>();
    /**
     * Rate-type code sent as lvType: "day", "month" or "year". It stays null until a type is
     * picked.
     */
    private String Lv;
    /**
     * Holds the latest submit request so onDestroy can dispose it and stop its callbacks from
     * reaching views.
     */
    private Disposable disposable;

    @Override
    protected void initData() {
        super.initData();
        // Order matters because getList looks labels up by index: 0 is daily, 1 monthly, 2 yearly.
        strlx.add("日利率");
        strlx.add("月利率");
        strlx.add("年利率");
    }

    private void choiselx() {
        // The choice is not returned here; it arrives later in getList as a WTLXEventBackBean.
        new XPopup.Builder(LawyerFalsifyActivity.this).isDestroyOnDismiss(true).asCustom(new BottomPop(LawyerFalsifyActivity.this, strlx, 0, 0, 8)).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getList(Object mainEntity) {
        if (mainEntity != null) {
            if (mainEntity instanceof WTLXEventBackBean) {
                tvLawyerFalsifyType.setText(strlx.get(((WTLXEventBackBean) mainEntity).getCode()));
                String s = strlx.get(((WTLXEventBackBean) mainEntity).getCode());
                // Matching by label keeps Lv tied to the displayed text; a label outside the three
                // leaves Lv unchanged.
                if (s.equals("日利率")) {
                    Lv = "day";
                } else if (s.equals("月利率")) {
                    Lv = "month";
                } else if (s.equals("年利率")) {
                    Lv = "year";
                }
            }
        }
    }


    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lawyer_falsify;
    }

    @OnClick({R.id.tv_lawyer_falsify_time_start, R.id.tv_lawyer_falsify_time_end, R.id.tv_lawyer_falsify_type, R.id.btn_lawyer_falsify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lawyer_falsify_time_start:
                // The picker opens on today's date.
                final Calendar c = Calendar.getInstance();
                new DatePickerDialog(this,
                        //绑定监听器
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // DatePicker months are zero-based, hence the +1. Parts are not
                                // zero-padded, so month 0 and day 7 give year-1-7.
                                String s = year + "-" + (month + 1) + "-" + dayOfMonth;
                                tvLawyerFalsifyTimeStart.setText(s);
                            }
                        }
                        , c.get(c.YEAR)
                        , c.get(c.MONTH)
                        , c.get(c.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_lawyer_falsify_time_end:
                // Same as the start picker, but it writes the end field.
                final Calendar c1 = Calendar.getInstance();
                new DatePickerDialog(this,
                        //绑定监听器
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                String s = year + "-" + (month + 1) + "-" + dayOfMonth;
                                tvLawyerFalsifyTimeEnd.setText(s);
                            }
                        }
                        , c1.get(c1.YEAR)
                        , c1.get(c1.MONTH)
                        , c1.get(c1.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_lawyer_falsify_type:
                choiselx();
                break;
            case R.id.btn_lawyer_falsify:
                submit();
                break;
        }
    }

    private void submit() {
        // Every value is trimmed text read at tap time, so empty fields go out as empty strings.
        // The loading dialog opens on subscribe, and doFinally closes it after both success and
        // error.
        disposable = RxHttp.postJson("/api/contract/calculationOfLiquidatedDamages")
                .add("num", edtLawyerFalsify.getText().toString().trim())
                .add("startDate", tvLawyerFalsifyTimeStart.getText().toString().trim())
                .add("endDate", tvLawyerFalsifyTimeEnd.getText().toString().trim())
                .add("lvType", Lv)
                .add("lv", edtLawyerRate.getText().toString().trim())
                .asClass(WYJBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(x -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(s -> {
                    // Only a 200 code reveals the result row; any other code leaves the screen
                    // unchanged and shows no message.
                    if (s.getCode() == 200){
                        llLawyerNumber.setVisibility(View.VISIBLE);
                        // count is shown with a days suffix and wyj with a yuan suffix.
                        tvLawyerNumberOne.setText(s.getData().getCount() + "天");
                        tvLawyerNumberTwo.setText(s.getData().getWyj() +"元");
                    }
                }, throwable -> {
                    // Network or parsing failures show a generic retry toast; the detail goes only
                    // to the log.
                    CustomToast.showToast(LawyerFalsifyActivity.this, "请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    @Override
    protected void onDestroy() {
        // Null until the first submit.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
