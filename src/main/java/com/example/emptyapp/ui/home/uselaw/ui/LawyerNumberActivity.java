/*
 * Computes legal costs from a chosen case type and an entered number. Tapping the type field
 * fetches the options of dictionary type ajlx_type and fills two parallel lists with their labels
 * and raw entries. It then opens a BottomPop with the labels, and the picked index comes back over
 * EventBus into getList, which sets the shown label and strValue. Tapping the button posts
 * strValue and the number, and on code 200 reveals a layout with three amounts. Both requests show
 * a loading dialog and toast on failure.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.DicTypeItemBean;
import com.example.emptyapp.ui.home.mine.bean.SSFBean;
import com.example.emptyapp.widget.BottomPop;
import com.example.emptyapp.widget.WTLXEventBackBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.utils.CustomToast;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class LawyerNumberActivity extends BaseActivity {

    @BindView(R.id.tv_lawyer_number_type)
    TextView tvLawyerNumberType;
    @BindView(R.id.edt_lawyer_number)
    EditText edtLawyerNumber;
    @BindView(R.id.btn_lawyer_number)
    Button btnLawyerNumber;
    @BindView(R.id.tv_lawyer_number_one)
    TextView tvLawyerNumberOne;
    @BindView(R.id.tv_lawyer_number_two)
    TextView tvLawyerNumberTwo;
    @BindView(R.id.tv_lawyer_number_three)
    TextView tvLawyerNumberThree;
    @BindView(R.id.ll_lawyer_number)
    LinearLayout llLawyerNumber;
    private String type;
    /**
     * Holds the dictionary value of the picked type; it stays null until a selection event
     * arrives.
     */
    private String strValue;
    /**
     * Labels and their entries are kept at the same indexes, so one selection index reads both
     * lists; both lists are refilled together on each fetch.
     */
    private List<String> strlx = new ArrayList<>();
    private List<DicTypeItemBean.DataBean> strlxList = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lawyer_number;
    }

    /**
     * Returns true; getList relies on bus events reaching this activity.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @OnClick({R.id.tv_lawyer_number_type, R.id.btn_lawyer_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lawyer_number_type:
                weituotype();
                break;
            case R.id.btn_lawyer_number:
                submit();
                break;
        }
    }

    private void weituotype() {
        RxHttp.postJson("/api/dict/getDictByDictType")
                .add("dictType", "ajlx_type")
                .asClass(DicTypeItemBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    DialogManager.showLoading(LawyerNumberActivity.this);
                })
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    // A non-200 reply leaves the previous lists untouched and shows nothing; only
                    // success clears, refills and opens the picker.
                    if (bean.getCode() == 200) {
                        strlx.clear();
                        strlxList.clear();
                        strlxList.addAll(bean.getData());
                        // For example, three entries give strlx three labels at indexes 0, 1 and
                        // 2, matching strlxList one to one.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            strlx.add(bean.getData().get(i).getDictLabel());
                        }
                        choiselx();
                    }
                }, e -> {
                    CustomToast.showToast(LawyerNumberActivity.this,"请求失败，请稍后重试");
                    Log.e("liu", "error: " + e.getMessage());
                });
    }

    private void submit() {
        RxHttp.postJson("/api/contract/calculationOfLegalCosts")
                .add("type", strValue)
                .add("num", edtLawyerNumber.getText().toString().trim())
                .asClass(SSFBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    DialogManager.showLoading(LawyerNumberActivity.this);
                })
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    // Only on code 200 does the result layout become visible, and each amount is
                    // shown after a ￥ prefix exactly as the server sent it.
                    if (bean.getCode() == 200) {
                        llLawyerNumber.setVisibility(View.VISIBLE);
                        tvLawyerNumberOne.setText("￥" + bean.getData().getSlf());
                        tvLawyerNumberTwo.setText("￥" + bean.getData().getZxf());
                        tvLawyerNumberThree.setText("￥" + bean.getData().getBqf());
                    }
                }, e -> {
                    CustomToast.showToast(LawyerNumberActivity.this,"请求失败，请稍后重试");
                    Log.e("liu", "error: " + e.getMessage());
                });
    }

    private void choiselx() {
        // The popup is destroyed when dismissed, since a new one is built on each successful
        // fetch.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .asCustom(new BottomPop(LawyerNumberActivity.this, strlx, 0, 0, 8))
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getList(Object o) {
        // Every object posted to the bus reaches this method, and anything other than a
        // WTLXEventBackBean is ignored.
        if (o != null) {
            if (o instanceof WTLXEventBackBean) {
                // The event's code is used as an index into both lists: code 1 shows strlx.get(1)
                // and takes strlxList.get(1)'s dict value. An index outside the lists throws.
                tvLawyerNumberType.setText(strlx.get(((WTLXEventBackBean) o).getCode()));
                strValue = strlxList.get(((WTLXEventBackBean) o).getCode()).getDictValue();
            }
        }
    }
}
