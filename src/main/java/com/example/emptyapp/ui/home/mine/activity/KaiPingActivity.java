/*
 * Edits two invoice values, a company and a number. When the view is set up, a GET request loads
 * the current values into the two text fields. The submit button posts the trimmed text as a form
 * and closes the screen on success. Both requests show a loading dialog on subscribe and close it
 * in doFinally, so the dialog goes away on success and on error alike. Any request error only
 * shows a toast.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.KaiPiaoBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.base.BaseEntity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.utils.CustomToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import rxhttp.wrapper.param.RxHttp;

public class KaiPingActivity extends BaseActivity {

    @BindView(R.id.edit_gongsi)
    EditText editGongsi;
    @BindView(R.id.edit_shuihao)
    EditText editShuihao;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kai_ping;
    }

    @Override
    protected void initView() {
        getkaipiao();
    }

    private void getkaipiao() {
        // Results are observed on the main thread because the consumer writes into EditText views.
        RxHttp.get("/api/personl/getInvoiced") .asClass(KaiPiaoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        DialogManager.showLoading(KaiPingActivity.this);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DialogManager.closeLoading();
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<KaiPiaoBean>() {
                    @Override
                    public void accept(KaiPiaoBean kaiPiaoBean) throws Exception {
                        // Only code 200 fills the fields. Any other code leaves them as laid out
                        // and shows nothing.
                        if (kaiPiaoBean.getCode() == 200) {
                            editGongsi.setText(kaiPiaoBean.getData().getCompany());
                            editShuihao.setText(kaiPiaoBean.getData().getNumber());
                        }
                    }
                }, throwable -> {
                    CustomToast.showToast(KaiPingActivity.this,"请求失败，请稍后重试");
                });
    }



    /**
     * Values are trimmed before sending, so "  Acme  " is posted as "Acme". Empty fields are sent
     * as empty strings.
     */
    private void upkaipiao() {
        RxHttp.postForm("/api/personl/updateInvoiced")
                .add("company", editGongsi.getText().toString().trim())
                .add("number", editShuihao.getText().toString().trim())
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        DialogManager.showLoading(KaiPingActivity.this);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DialogManager.closeLoading();
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        // On 200 the server's message is shown and the activity finishes. Any
                        // other code keeps the screen open and shows no message.
                        if (entity.getCode() == 200) {
                            CustomToast.showToast(KaiPingActivity.this, entity.getMsg());
                            finish();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CustomToast.showToast(KaiPingActivity.this,"请求失败，请稍后重试");
                    }
                });
    }

    /**
     * Reached through the debounced click listener that KaiPingActivity_ViewBinding sets on
     * btn_submit.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        upkaipiao();
    }
}
