/*
 * Shows and edits the current user's personal profile. Each onResume refills the sex choices,
 * requests the dictionary types and reloads the profile. onViewClicked routes taps to an avatar
 * picker, a sex picker, an address picker, a type picker, two other screens and submission. Picker
 * results land in shared fields: mfile for the compressed avatar, nanORnv for sex,
 * province/city/district for the address and stryhValue for the type. Submission posts the text
 * fields plus the avatar file only when one was picked. Popup choices come back through the
 * EventBus subscriber getList, and the type picker needs stryh from getType before it can query
 * its options.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.DicTypeItemBean;
import com.example.emptyapp.ui.home.mine.bean.DictTypeBean;
import com.example.emptyapp.ui.home.mine.bean.MyInfoBean;
import com.example.emptyapp.util.ImagePickerUtils;
import com.example.emptyapp.util.LuBanUtils;
import com.example.emptyapp.widget.BottomPop;
import com.example.emptyapp.widget.EventBackBean;
import com.example.emptyapp.widget.RoundImageView;
import com.example.emptyapp.widget.YHEventBackBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.base.BaseEntity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.BitmapUtils;
import com.example.mylibrary.utils.CustomToast;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.squareup.picasso.Picasso;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.OnCompressListener;

/**
 *   个人信息
 */
public class PersonalInformationActivity extends BaseActivity {

    @BindView(R.id.btn_touxiang)
    RoundImageView btnTouxiang;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.btn_xingbie)
    TextView btnXingbie;
    @BindView(R.id.rl_xingbie)
    RelativeLayout rlXingbie;
    @BindView(R.id.btn_leixing)
    TextView btnLeixing;
    @BindView(R.id.btn_bind_phone)
    TextView btnBindPhone;
    @BindView(R.id.btn_kaipiao)
    TextView btnKaipiao;
    @BindView(R.id.btn_tijiao)
    Button btnTijiao;
    @BindView(R.id.rl_kaipiao)
    RelativeLayout rlKaipiao;
    /**
     * A TextView, not an input: its text comes only from the city picker in selectAddress.
     */
    @BindView(R.id.edit_suozaidi)
    TextView editSuozaidi;
    @BindView(R.id.edit_youxiang)
    EditText editYouxiang;
    @BindView(R.id.edit_name)
    EditText editName;
    /**
     * Built once in initView and shown from getList after a type is picked.
     */
    private AlertDialog alertDialog2;


    /**
     * Only the ids listed here reach this method, so the sex picker opens from the row rl_xingbie,
     * not from btn_xingbie itself.
     */
    @OnClick({R.id.rl_bind_phone, R.id.rl_kaipiao,R.id.edit_suozaidi,
             R.id.rl_xingbie,  R.id.btn_touxiang, R.id.btn_leixing,R.id.btn_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
                case R.id.btn_leixing:
                    getyhType();
                break;
                case R.id.btn_tijiao:
                    // With a compressed avatar present, submission goes through ChangeInfo, which
                    // adds it as headFile; otherwise ChangeInfonull sends the same text fields
                    // without a file.
                    if (mfile !=null){
                        ChangeInfo();
                    }else {
                        ChangeInfonull();
                    }
                break;
                case R.id.btn_touxiang:
                   choicePhoto();
                break;
                case R.id.rl_xingbie:
                    choise();
                break;
                case R.id.rl_bind_phone:
                    UiManager.switcher(this,ChangePhoneActivity.class);
                break;
                case R.id.rl_kaipiao:
                    UiManager.switcher(this,KaiPingActivity.class);
                break;
                case R.id.edit_suozaidi:
                    selectAddress();
                break;
                default:

                break;
        }
    }
    /**
     * Set only by the compression callbacks in choicePhoto and not reset afterwards, so once an
     * avatar is picked each later submit includes it again.
     */
    private File mfile;
    private String picPath;
    /**
     * Holds at most one file, because it is cleared before each add.
     */
    private List<File> fileList=new ArrayList<>();

    @Override
    protected void initView() {
         // The positive button opens SelectIdActivity and finishes this screen; the negative
         // button has an empty handler and just lets the dialog close.
         alertDialog2 = new AlertDialog.Builder(PersonalInformationActivity.this)
                .setMessage("确定要换认证类型吗?")
                .setPositiveButton("确定",(dialog, which) -> {
                    UiManager.switcher(this,SelectIdActivity.class);
                    finish();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                }).create();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before adding keeps exactly two entries however often the screen resumes, which
        // getList relies on when it treats an event code as index 0 or 1.
        sexList.clear();
        sexList.add("男");
        sexList.add("女");
        // getType runs without a loading dialog, while getInfo shows one. Both are started here
        // without waiting on each other.
        getType();
        getInfo();
    }

    private boolean infoShown;

    /**
     *   个人详细信息
     */
    private void getInfo() {
        // The loading dialog opens on subscribe and closes in doFinally, so it closes on success
        // and on error alike; the results are observed on the main thread because they update
        // views.
        RxHttp.get("/api/personl/getPersonalInfo")
                .asClass(MyInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    // Any code other than 200 leaves the screen unchanged with no message; only a
                    // thrown error shows the toast.
                    if (bean.getCode()==200){
                        // A picked but unsubmitted avatar takes precedence over the server image,
                        // so coming back from another screen keeps the local preview.
                        if (mfile!=null){
                            BitmapUtils.Local(this,btnTouxiang,mfile);
                        }else {
                            Picasso.get().load(bean.getData().getHeadimg()).placeholder(R.mipmap.touxiang_bg)
                                    .into(btnTouxiang);
                        }
                        // The fields edited here are filled once, so a reload on resume keeps
                        // unsaved input.
                        if (!infoShown) {
                            infoShown = true;
                            editName.setText(bean.getData().getConsName());
                            // Concatenating with an empty string turns whatever getSex returns
                            // into text for setText.
                            btnXingbie.setText(""+bean.getData().getSex());
                            editYouxiang.setText(bean.getData().getEmail());
                        }
                        // Masks characters 3 to 6, e.g. 13812345678 shows 138****5678; a number
                        // shorter than 7 characters makes substring throw.
                        String s = bean.getData().getPhone().substring(3, 7);
                        String s1 = bean.getData().getPhone().substring(0, 3) + "****" + bean.getData().getPhone().substring(7);
                        // These display-only fields are refreshed on every load, unlike the
                        // editable ones filled once above.
                        btnLeixing.setText(bean.getData().getConsTypeName());
                        btnBindPhone.setText(s1);
                        btnKaipiao.setText(bean.getData().getInvoicedCompany());
                    }
                }, e ->{
                    CustomToast.showToast(this,"请求失败，请稍后重试");
                    Log.e("dev", "error: " + e.getMessage());
                });
    }

    /**
     * Set only by the address picker; until an address is chosen, all three are handed to the form
     * as null.
     */
    private String city;
    private String district;
    private String province;
    /**
     *   保存修改过的项
     */
    private void ChangeInfo() {
        // Posts the trimmed name and email, the last picked sex code and address parts, and the
        // compressed avatar as headFile. Every response is answered with the server's message
        // toast.
        RxHttp.postForm("/api/personl/submitPersonalInfo")
                .add("userName",editName.getText().toString().trim())
                .add("sex",nanORnv)
                .add("province",province)
                .add("city",city)
                .add("county",district)
                .add("email",editYouxiang.getText().toString().trim())
                .addFile("headFile",mfile)
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(entity -> {
                    // Every code shows the server's message.
                    CustomToast.showToast(this,entity.getMsg());
                }, e -> {
                    CustomToast.showToast(this,"请求失败，请稍后重试");
                    Log.e("dev", "error: " + e.getMessage());
                });
    }
    /**
     *   保存修改过的项
     */
    private void ChangeInfonull() {
        // Same form as ChangeInfo without headFile, used while mfile is null.
        RxHttp.postForm("/api/personl/submitPersonalInfo")
                .add("userName",editName.getText().toString().trim())
                .add("sex",nanORnv)
                .add("province",province)
                .add("city",city)
                .add("county",district)
                .add("email",editYouxiang.getText().toString().trim())
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(entity -> {
                    CustomToast.showToast(this,entity.getMsg());
                }, e -> {
                    CustomToast.showToast(this,"请求失败，请稍后重试");
                    Log.e("dev", "error: " + e.getMessage());
                });
    }

    /**
     *   获取字典
     */
    private List<DictTypeBean.DataBean> typeList=new ArrayList<>();
    /**
     * Dictionary type string of the entry whose id is 15, later sent as dictType by getyhType.
     */
    private String stryh;
    private void getType() {
        // A non-200 response or an error leaves stryh unchanged, null before the first success.
        RxHttp.postJson("/api/dict/getDictTypes")
                .asClass(DictTypeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean ->{
                    if (bean.getCode()==200){
                    // The loop keeps the last entry whose id is 15; if none matches, stryh keeps
                    // its earlier value.
                    typeList.addAll(bean.getData());
                    for (int i = 0; i < typeList.size(); i++) {
                        if (typeList.get(i).getDictId()==15){
                            stryh = typeList.get(i).getDictType();
                        }
                    }
                }}, e -> Log.e("dev", "error: " + e.getMessage()));
    }

    private String stryhValue;
    private List<String> sexList=new ArrayList<>();
    /**
     *  获取字典选项
     */
    private List<String> strYHLX=new ArrayList<>();
    private List<DicTypeItemBean.DataBean> strYHLXList=new ArrayList<>();
    private void getyhType() {
        RxHttp.postJson("/api/dict/getDictByDictType")
                .add("dictType",stryh)
                .asClass(DicTypeItemBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean ->{
                    if (bean.getCode()==200){
                    // Both lists are cleared and refilled together to keep their indexes aligned,
                    // and the picker opens only after a 200 response.
                    strYHLX.clear();
                    strYHLXList.clear();
                    strYHLXList.addAll(bean.getData());
                    for (int i = 0; i < bean.getData().size(); i++) {
                        strYHLX.add(bean.getData().get(i).getDictLabel());
                    }
                    choiseYH();
                }}, e -> Log.e("dev", "error: " + e.getMessage()));
    }
    private String nanORnv;
    /**
     *   选择性别
     */
    private void choise() {
        // isDestroyOnDismiss releases the popup on close, so each tap builds a new one over the
        // current sexList.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new BottomPop(this,sexList,0,0,1))
                .show();
    }
    private void choiseYH() {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new BottomPop(this,strYHLX,0,0,5))
                .show();
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * The Object parameter means this method receives every posted event type; instanceof selects
     * the two this screen handles, and anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getList(Object object){
        if (object!=null){
            if (object instanceof EventBackBean){
                // The event code is an index into sexList: 0 shows the first entry and sets
                // nanORnv to "0", and 1 shows the second entry and sets "1".
                btnXingbie.setText(sexList.get(((EventBackBean) object).getCode()));
                if (sexList.get(((EventBackBean) object).getCode()).equals("男")){
                    nanORnv="0";
                }else if (  sexList.get(((EventBackBean) object).getCode()).equals("女")){
                    nanORnv="1";
                }
            }else if (object instanceof YHEventBackBean){
                // show() does not block, so stryhValue is stored whichever button the user then
                // presses.
                alertDialog2.show();
                stryhValue = strYHLXList.get(((YHEventBackBean) object).getCode()).getDictValue();
            }
        }
    }

    /**
     *  选择所在地址
     */
    private void selectAddress() {
        // The picker starts at a preset province, city and district;
        // onlyShowProvinceAndCity(false) keeps the district column that citySelected[2] is read
        // from.
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("北京市")
                .city("北京市")
                .district("朝阳区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(20)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            // Keeps the raw names for submission and shows them trimmed and joined by hyphens,
            // e.g. " A", "B", "C " is shown as A-B-C.
            @Override
            public void onSelected(String... citySelected) {
                //省份
                 province= citySelected[0];
                //城市
                 city = citySelected[1];
                //区县
                 district = citySelected[2];
                 String code = citySelected[3];
                //为TextView赋值
                editSuozaidi.setText(province.trim()+"-" + city.trim() + "-" + district.trim());
            }
        });
    }
    /**
     *   选择头像
     */
    private void choicePhoto() {
        // Position 0 opens the album and position 1 the camera, matching the switch cases below.
        String[] listType={"相册","相机"};
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList("选择图片", listType, null, 1, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position){
                            case 0:
                                ImagePickerUtils.toPhotoAlbum(PersonalInformationActivity.this, 1,new OnImagePickCompleteListener2(){
                                    // A failed pick is ignored, leaving the current preview and
                                    // mfile unchanged.
                                    @Override
                                    public void onPickFailed(PickerError error) {

                                    }

                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        // Each returned path is compressed on its own, and each
                                        // successful compression replaces mfile, so with several
                                        // items the last one to finish becomes the avatar.
                                        for (int i = 0; i < items.size(); i++) {
                                            String path = items.get(i).getPath();
                                         LuBanUtils.luBan(PersonalInformationActivity.this, path, picPath, new OnCompressListener() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                Log.e("图片压缩", "图片压缩成功: " + file.length());
                                                BitmapUtils.Local(PersonalInformationActivity.this,btnTouxiang,file);
                                                // Setting mfile switches submission to ChangeInfo
                                                // and makes getInfo keep showing this local preview.
                                                mfile=file;
                                                fileList.clear();
                                                fileList.add(mfile);
                                            }
                                            // A failed compression leaves the previous preview and
                                            // mfile in place.
                                            @Override
                                            public void onError(Throwable e) {
                                            }});}

                                    }});
                                break;
                            case 1:
                                ImagePickerUtils.toCamera(PersonalInformationActivity.this, new OnImagePickCompleteListener(){

                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        // Only the first returned item is compressed; an empty
                                        // list would make get(0) throw.
                                        String path = items.get(0).getPath();
                                        LuBanUtils.luBan(PersonalInformationActivity.this, path, picPath, new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }
                                        @Override
                                        public void onSuccess(File file) {
                                            Log.e("图片压缩", "图片压缩成功: " + file.length());
                                            BitmapUtils.Local(PersonalInformationActivity.this,btnTouxiang,file);
                                            // As in the album branch, this file becomes the avatar
                                            // sent by the next submit.
                                            mfile=file;
                                            fileList.clear();
                                            fileList.add(mfile);
                                        }
                                        @Override
                                        public void onError(Throwable e) {
                                        }});
                                    }});
                                break;
                        }

                    }
                }).show();
    }
}
