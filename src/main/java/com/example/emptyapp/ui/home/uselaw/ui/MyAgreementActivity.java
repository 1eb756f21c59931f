/*
 * Lets the user either request a custom contract or upload an existing contract for review, and
 * sends the request to the server. Two tabs toggle between these modes: they swap which panel is
 * visible, set isDZorSH, and relabel the submit button according to the VIP flag. Before anything
 * is submitted, the dictionary types load at startup; picking a category then fetches its items,
 * shows them in a bottom popup, and receives the chosen index back through an EventBus event. In
 * review mode, the file picker requires the storage permission, and its result stores the chosen
 * file for the multipart upload.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.example.mylibrary.base.BaseEntity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.CustomToast;
import com.example.mylibrary.utils.SpUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class MyAgreementActivity extends BaseActivity {

    @BindView(R.id.tv_my_ag)
    TextView tvMyAg;
    @BindView(R.id.iv_my_ag)
    View ivMyAg;
    @BindView(R.id.tv_my_ag_sh)
    TextView tvMyAgSh;
    @BindView(R.id.iv_my_ag_sh)
    View ivMyAgSh;
    @BindView(R.id.tv_my_ag_choice_type)
    TextView tvMyAgChoiceType;
    @BindView(R.id.ll_my_ag_one)
    LinearLayout llMyAgOne;
    @BindView(R.id.ll_my_ag_two)
    LinearLayout llMyAgTwo;
    @BindView(R.id.edt_my_phone)
    EditText edtMyPhone;
    @BindView(R.id.edt_my_mall)
    EditText edtMyMall;
    @BindView(R.id.btn_vip)
    Button btnVip;
    @BindView(R.id.txt_content)
    EditText txtContent;
    @BindView(R.id.select_file)
    LinearLayout selectFile;
    @BindView(R.id.txt_file_name)
    TextView txtFileName;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.hetong_img)
    ImageView hetongImg;

    /**
     * True while the custom-contract tab (llMyAgOne) is active and false while the review tab is
     * active; it decides which request the submit button sends.
     */
    private boolean isDZorSH = true;
    /**
     * Set only in onActivityResult from the picked document; while it is still null, review-mode
     * submission stops with a toast instead of uploading.
     */
    private File wordfile = null;
    /**
     * Parallel to strQYList: index i here is the label of item i there, which lets a popup index
     * select both the shown text and the submitted value.
     */
    private List<String> strQY = new ArrayList<>();
    private List<DicTypeItemBean.DataBean> strQYList = new ArrayList<>();
    private boolean isVip;     //表示是否是vip

    @Override
    protected void initData() {
        super.initData();
        getTypeAll();
        // Read only once here, so the button labels and submit routing follow the value stored
        // when the activity was initialised.
        isVip = (boolean) SpUtils.get("isVip", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the button label for whichever panel is visible, matching the labels the tab
        // clicks set.
        if(isVip){
            if(llMyAgOne.getVisibility() == View.VISIBLE){
                btnVip.setText("定制");
            }else {
                btnVip.setText("审核");
            }
        }else {
            if(llMyAgOne.getVisibility() == View.VISIBLE){
                btnVip.setText("立即开通会员免费定制");
            }else {
                btnVip.setText("立即开通会员免费审核");
            }
        }
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_agreement;
    }

    @OnClick({R.id.tv_my_ag, R.id.tv_my_ag_sh, R.id.btn_vip, R.id.select_file, R.id.tv_my_ag_choice_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_ag:
                // Custom tab: enlarges and highlights its title, shows its indicator and panel,
                // and dims the review tab.
                isDZorSH = true;
                tvMyAg.setTextSize(16);
                tvMyAg.setTextColor(getResources().getColor(R.color.bg_ri_select));
                ivMyAg.setVisibility(View.VISIBLE);
                llMyAgOne.setVisibility(View.VISIBLE);
                if(isVip){
                    btnVip.setText("定制");
                }else {
                    btnVip.setText("立即开通会员免费定制");
                }

                tvMyAgSh.setTextSize(14);
                tvMyAgSh.setTextColor(getResources().getColor(R.color.loginTextColor));
                ivMyAgSh.setVisibility(View.INVISIBLE);
                llMyAgTwo.setVisibility(View.GONE);
                break;
            case R.id.tv_my_ag_sh:
                // Review tab: the mirror image of the branch above, which also exposes the
                // file-selection panel.
                isDZorSH = false;
                tvMyAg.setTextSize(14);
                tvMyAg.setTextColor(getResources().getColor(R.color.loginTextColor));
                ivMyAg.setVisibility(View.INVISIBLE);
                llMyAgOne.setVisibility(View.GONE);
                if(isVip){
                    btnVip.setText("审核");
                }else {
                    btnVip.setText("立即开通会员免费审核");
                }

                tvMyAgSh.setTextSize(16);
                tvMyAgSh.setTextColor(getResources().getColor(R.color.bg_ri_select));
                ivMyAgSh.setVisibility(View.VISIBLE);
                llMyAgTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_vip:
                // Non-VIP users are sent to the membership page in either mode; VIP users submit
                // the request for the current tab.
                if(isVip){
                    if(isDZorSH){
                        DZAgreement();
                    }else {
                        if (wordfile == null){
                            toast("合同不能为空");
                            return;
                        }
                        SHAgreement();
                    }
                }else {
                    UiManager.switcher(MyAgreementActivity.this,VipPackageActivity.class);
                }
                break;
            case R.id.tv_my_ag_choice_type:
                getType();
                break;
            case R.id.select_file:
                checkPermission();
                break;
        }
    }

    /**
     * The dictType whose dictId is 19, filled in by getTypeAll; getType sends it, so the category
     * picker depends on that earlier response having arrived.
     */
    private String type;
    private List<DictTypeBean.DataBean> typeList = new ArrayList<>();

    private void getTypeAll() {
        RxHttp.postJson("/api/dict/getDictTypes")
                .asClass(DictTypeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {

                        // Appends without clearing, so each call adds the whole response to what
                        // is already held.
                        typeList.addAll(bean.getData());

                        for (int i = 0; i < typeList.size(); i++) {
                            // Scans every entry rather than stopping at the first match, so if
                            // several entries have dictId 19, the last one's dictType wins.
                            if (typeList.get(i).getDictId() == 19) {
                                type = typeList.get(i).getDictType();
                            }
                        }
                    }
                }, throwable -> {
                    Log.e("dev", "error: " + throwable.getMessage());
                });
    }

    private void getType() {
        RxHttp.postJson("/api/dict/getDictByDictType")
                .add("dictType", type)
                .asClass(DicTypeItemBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Both lists are emptied and refilled from the same response, in the same
                        // order, which keeps their indexes aligned for getList.
                        strQY.clear();
                        strQYList.clear();
                        strQYList.addAll(bean.getData());
                        for (int i = 0; i < bean.getData().size(); i++) {
                            strQY.add(bean.getData().get(i).getDictLabel());
                        }
                        // The popup opens only after a 200 response; on any other code or error,
                        // nothing is shown.
                        choiseQY();
                    }

                }, throwable -> {
                    Log.e("dev", "error: " + throwable.getMessage());

                });
    }

    private void choiseQY() {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new BottomPop(this, strQY, 0, 0, 7))
                .show();
    }

    /**
     * The dictValue of the chosen category, sent as "type" by DZAgreement; it stays null until the
     * user picks from the popup.
     */
    private String strValue;

    /**
     * Receives every object posted on the bus, on the main thread, and acts only on
     * HTEventBackBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getList(Object data) {
        if (data != null) {
            if (data instanceof HTEventBackBean) {
                // The event code is used as an index into both parallel lists; for example, code 2
                // shows the third label and stores the third item's dictValue. It must be within
                // the current list size.
                tvMyAgChoiceType.setText(strQY.get(((HTEventBackBean) data).getCode()));
                strValue = strQYList.get(((HTEventBackBean) data).getCode()).getDictValue();

            }
        }
    }

    /**
     * Sends the category value, description, phone and email as JSON.
     */
    private void DZAgreement() {
        RxHttp.postJson("/api/contract/customizedConTractMethod")
                .add("type", strValue)
                .add("content", txtContent.getText().toString().trim())
                .add("phone", edtMyPhone.getText().toString().trim())
                .add("email", edtMyMall.getText().toString().trim())
                .asClass(SubmitBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The loading dialog opens on subscribe and is closed in doFinally, which runs
                    // after either success or error.
                    DialogManager.showLoading(MyAgreementActivity.this);
                })
                .doFinally(() -> {
                    DialogManager.closeLoading();
                })
                .subscribe(bean -> {

                    // Closes the screen only on code 200, but shows the server's message in every
                    // case.
                    if (bean.getCode() == 200) {
                        MyAgreementActivity.this.finish();
                    }
                    CustomToast.showToast(MyAgreementActivity.this, bean.getMsg());
                }, throwable -> {
                    CustomToast.showToast(MyAgreementActivity.this, "请求失败，请稍后重试");
                    Log.e("dev", "error: " + throwable.getMessage());
                });
    }

    private void SHAgreement() {
        // Multipart form upload of the picked file together with the phone and email fields.
        RxHttp.postForm("/api/register/uploadFIle")
                .addFile("file", wordfile)
                .add("phone", edtMyPhone.getText().toString().trim())
                .add("email", edtMyMall.getText().toString().trim())
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    DialogManager.showLoading(MyAgreementActivity.this);
                })
                .doFinally(() -> {
                    DialogManager.closeLoading();
                })
                .subscribe(bean -> {

                    if (bean.getCode() == 200) {
                        MyAgreementActivity.this.finish();
                    }
                    CustomToast.showToast(MyAgreementActivity.this, bean.getMsg());
                }, throwable -> {
                    // Any network or parsing failure shows the same file-format message.
                    CustomToast.showToast(MyAgreementActivity.this, "文件格式不对");
                    Log.e("dev", "error: " + throwable.getMessage());
                });
    }

    private void checkPermission() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Below API 23 this method does nothing. From API 23 on, it opens the picker directly if
        // the permission is already held, and otherwise asks for it with request code 200, which
        // is handled in onRequestPermissionsResult.
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(this, permissions, 200);

            } else {
                selectFile();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (requestCode) {
                case 200:
                    // Opens the picker once for each entry in the request that was granted.
                    for (int i = 0, len = permissions.length; i < len; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            selectFile();
                        }
                    }
                    break;
            }
        }
    }

    public void selectFile() {
        // Accepts any MIME type, limited to openable content, inside a chooser; request code 345
        // is matched in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(Intent.createChooser(intent, "选择文件上传"), 345);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "请安装一个文件管理器.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 345:
                // Ignores results from a cancelled picker or a missing URI, so wordfile keeps its
                // previous value.
                if (data != null) {
                    if (resultCode == RESULT_OK) {
                        if (data.getData() == null) {
                            return;
                        }

                        Uri uri = data.getData();
                        // Turns the content URI into a filesystem path, which the upload needs as
                        // a File.
                        String path = FileUtil.getPath(this, uri);
                        wordfile = new File(path);
                        // Clears the file-name text and shows the agreement icon to mark that a
                        // file is selected.
                        txtFileName.setText("");
                        hetongImg.setBackgroundResource(R.mipmap.ic_agreement);
                    }
                }
                break;
        }
    }

}
