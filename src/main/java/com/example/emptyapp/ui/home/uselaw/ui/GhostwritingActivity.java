/*
 * Collects a ghost-writing request and submits it: a type chosen from a server dictionary list,
 * free-text content, a phone number and an email. Tapping the type label loads the "dxws_type"
 * dictionary into two parallel lists and opens BottomPop with the labels. The chosen index comes
 * back as an HTEventBackBean event, and getList uses it to set the label and strValue. onResume
 * refreshes the VIP flag and button text. A submit click sends the request when isVip is true and
 * otherwise opens VipPackageActivity.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.activity.VipPackageActivity;
import com.example.emptyapp.ui.home.mine.bean.DicTypeItemBean;
import com.example.emptyapp.ui.home.mine.bean.DictTypeBean;
import com.example.emptyapp.ui.home.uselaw.bean.SubmitBean;
import com.example.emptyapp.widget.BottomPop;
import com.example.emptyapp.widget.HTEventBackBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.CustomToast;
import com.example.mylibrary.utils.SpUtils;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class GhostwritingActivity extends BaseActivity {
    @BindView(R.id.tv_ghostwriting_ag_type)
    TextView tvGhostwritingAgType;
    @BindView(R.id.edt_ghostwriting_ag_content)
    EditText edtGhostwritingAgContent;
    @BindView(R.id.edt_my_phone)
    EditText edtMyPhone;
    @BindView(R.id.edt_my_mall)
    EditText edtMyMall;
    @BindView(R.id.btn_ghostwriting)
    Button btnGhostwriting;
    /**
     * Holds the labels shown in the popup. Index i here is the label of strQYList entry i, and
     * both lists are cleared and refilled from the same reply to keep them aligned.
     */
    private List<String> strQY = new ArrayList<>();
    private List<DicTypeItemBean.DataBean> strQYList = new ArrayList<>();
    private List<DictTypeBean.DataBean> typeList = new ArrayList<>();
    private String type;
    private boolean isVip;
    /**
     * The dictValue of the chosen type. It stays null until the user picks one, and DZAgreement
     * sends whatever it holds.
     */
    private String strValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ghostwriting;
    }

    /**
     * getList below is an EventBus subscriber and only receives the popup's pick while this
     * activity is registered. Returning true is this class's opt-in.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @OnClick({R.id.tv_ghostwriting_ag_type, R.id.btn_ghostwriting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ghostwriting_ag_type:
                getType();
                break;
            case R.id.btn_ghostwriting:
                // Reflects the flag as read at the last onResume.
                if (isVip) {
                    DZAgreement();
                } else {
                    UiManager.switcher(this, VipPackageActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so coming back from VipPackageActivity updates both the label
        // and what a click does.
        isVip = (boolean) SpUtils.get("isVip", false);
        if (isVip) {
            btnGhostwriting.setText("提交");
        } else {
            btnGhostwriting.setText("立即开通会员免费代写");
        }
    }

    private void getType() {
        RxHttp.postJson("/api/dict/getDictByDictType")
                .add("dictType", "dxws_type")
                .asClass(DicTypeItemBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Both lists are emptied before refilling, so repeated taps never append
                        // duplicates.
                        strQY.clear();
                        strQYList.clear();
                        strQYList.addAll(bean.getData());
                        for (int i = 0; i < bean.getData().size(); i++) {
                            strQY.add(bean.getData().get(i).getDictLabel());
                        }
                        choiseQY();
                    }
                }, e -> Log.e("dev", "error: " + e.getMessage()));
    }

    private void choiseQY() {
        // The popup is destroyed on dismiss, so each tap builds a new one over the current labels.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new BottomPop(this, strQY, 0, 0, 7))
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getList(Object o) {
        // Receives every posted object on the main thread but handles only HTEventBackBean. Its
        // code is an index into both lists: for example, code 2 selects the third label and the
        // third dictValue. The code must fall within the lists loaded by the latest getType.
        if (o != null && o instanceof HTEventBackBean) {
            tvGhostwritingAgType.setText(strQY.get(((HTEventBackBean) o).getCode()));
            strValue = strQYList.get(((HTEventBackBean) o).getCode()).getDictValue();
        }
    }

    private void DZAgreement() {
        // The text fields are trimmed before sending, and the loading dialog covers the request
        // until doFinally closes it.
        RxHttp.postJson("/api/contract/substituteWritingMethod")
                .add("type", strValue)
                .add("content", edtGhostwritingAgContent.getText().toString().trim())
                .add("phone", edtMyPhone.getText().toString().trim())
                .add("email", edtMyMall.getText().toString().trim())
                .asClass(SubmitBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    // Only code 200 closes the screen. The server's message is toasted either way.
                    if (bean.getCode() == 200) {
                        finish();
                    }
                    CustomToast.showToast(this, bean.getMsg());
                }, e -> {
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("dev", "error: " + e.getMessage());
                });
    }


}
