/*
 * Gathers the data for personal verification — name, sex, avatar and region — and posts it as a
 * multipart form. Sex is chosen in a BottomPop popup, and the choice comes back as an
 * EventBackBean through EventBus to getList. The avatar is picked from the album or the camera,
 * compressed with Luban, shown in the round image view, and kept as the only entry of headFile.
 * The region comes from a CityPicker. Submitting sends whatever state has been collected, and
 * onDestroy disposes the pending request.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.MainActivity;
import com.example.emptyapp.R;
import com.example.emptyapp.util.ImagePickerUtils;
import com.example.emptyapp.util.LuBanUtils;
import com.example.emptyapp.widget.BottomPop;
import com.example.emptyapp.widget.EventBackBean;
import com.example.emptyapp.widget.RoundImageView;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.base.BaseEntity;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.BitmapUtils;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.OnCompressListener;

public class PersonalCertificationActivity extends BaseActivity {

    @BindView(R.id.btn_dizhi)
    TextView btnDizhi;
    @BindView(R.id.btn_tijiao)
    Button btnTijiao;
    @BindView(R.id.btn_touxiang)
    RoundImageView btnTouxiang;
    @BindView(R.id.btn_xingbie)
    TextView btnXingbie;
    @BindView(R.id.edit_name)
    EditText editName;

    /**
     * province, city and district stay null until a CityPicker selection fills them.
     */
    private String province;
    private String city;
    private String district;
    /**
     * Set to "0" for 男 and "1" for 女 by getList. It stays null until a choice arrives.
     */
    private String nanORnv;
    /**
     * Filled in initData. getList uses the event's code as an index into this list, so the order
     * of the entries sets the meaning of each code.
     */
    private List<String> sexList = new ArrayList<>();

    private File mfile;
    private String picPath;
    /**
     * Holds at most one file: every successful compression clears it first, so the newest image
     * wins. When no photo has been picked, an empty list goes to addFile.
     */
    private List<File> headFile = new ArrayList<>();
    /**
     * Holds only the submit subscription, so that onDestroy can cancel it.
     */
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_certification;
    }

    @Override
    protected void initView() {

    }

    /**
     * Each of the four clickable views starts its own flow: picking sex, picking a photo, picking
     * a region, or submitting.
     */
    @OnClick({R.id.btn_xingbie, R.id.btn_touxiang, R.id.btn_dizhi, R.id.btn_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_xingbie:
                choiseSix();
                break;
            case R.id.btn_touxiang:
                choicePhoto();
                break;
            case R.id.btn_dizhi:
                selectAddress();
                break;
            case R.id.btn_tijiao:
                getPersonalCer();
                break;
        }
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // Index 0 is 男 and index 1 is 女. getList depends on this order.
        sexList.add("男");
        sexList.add("女");
    }

    /**
     * 选择头像
     */
    private void choicePhoto() {
        // Position 0 in the bottom list opens the album and position 1 opens the camera.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList("选择图片",
                        new String[]{"相册", "相机"}, null, 1, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        ImagePickerUtils.toPhotoAlbum(PersonalCertificationActivity.this, 1, new OnImagePickCompleteListener2() {
                                            @Override
                                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                // Each returned image is compressed. Because every
                                                // success replaces headFile, only the last
                                                // compression to finish is kept if more than one
                                                // image comes back.
                                                for (int i = 0; i < items.size(); i++) {
                                                    LuBanUtils.luBan(PersonalCertificationActivity.this, items.get(i).getPath(), picPath, new OnCompressListener() {
                                                        @Override
                                                        public void onStart() {
                                                        }

                                                        @Override
                                                        public void onSuccess(File file) {
                                                            Log.e("图片压缩", "图片压缩成功: " + file.length());
                                                            // The compressed file is shown right away in the
                                                            // avatar view, before it is stored for upload.
                                                            BitmapUtils.Local(PersonalCertificationActivity.this, btnTouxiang, file);
                                                            mfile = file;
                                                            headFile.clear();
                                                            headFile.add(mfile);
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            toast("图片压缩失败");
                                                        }
                                                    });
                                                }
                                            }

                                            @Override
                                            public void onPickFailed(PickerError error) {
                                            }
                                        });
                                        break;
                                    case 1:
                                        ImagePickerUtils.toCamera(PersonalCertificationActivity.this, new OnImagePickCompleteListener() {
                                            @Override
                                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                // The camera result uses only the first item.
                                                LuBanUtils.luBan(PersonalCertificationActivity.this, items.get(0).getPath(), picPath, new OnCompressListener() {
                                                    @Override
                                                    public void onStart() {
                                                    }

                                                    @Override
                                                    public void onSuccess(File file) {
                                                        Log.e("图片压缩", "图片压缩成功: " + file.length());
                                                        BitmapUtils.Local(PersonalCertificationActivity.this, btnTouxiang, file);
                                                        mfile = file;
                                                        headFile.clear();
                                                        headFile.add(mfile);
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        toast("图片压缩失败");
                                                    }
                                                });
                                            }
                                        });
                                        break;
                                }
                            }
                        })
                .show();
    }


    /**
     * 选择地区
     */
    private void selectAddress() {
        // The picker opens preset to 北京市 / 北京市 / 朝阳区, shows 7 rows, and uses non-cyclic wheels for
        // all three levels.
        CityPicker cityPicker = new CityPicker.Builder(PersonalCertificationActivity.this)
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
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                province = citySelected[0];
                //城市
                city = citySelected[1];
                //区县
                district = citySelected[2];
                // The selection array holds province, city, district and a code, at indices 0 to
                // 3.
                String code = citySelected[3];
                // Each part is trimmed and the parts are joined with dashes, for example
                // "北京市-北京市-朝阳区".
                btnDizhi.setText(province.trim() + "-" + city.trim() + "-" + district.trim());
            }
        });
    }

    /**
     * 选择性别
     */
    private void choiseSix() {
        // Opens the sex list as a custom bottom popup. The choice comes back through EventBus, not
        // through a callback here.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new BottomPop(this, sexList, 0, 0, 1))
                .show();
    }

    /**
     * Receives the popup's choice on the main thread. Example: code 1 shows 女 and sets nanORnv to
     * "1". A code outside 0–1 would make sexList.get throw IndexOutOfBoundsException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getList(EventBackBean bean) {
        if (bean != null) {
            btnXingbie.setText(sexList.get(bean.getCode()));
            if (sexList.get(bean.getCode()).equals("男")) {
                nanORnv = "0";
            } else if (sexList.get(bean.getCode()).equals("女")) {
                nanORnv = "1";
            }
        }
    }

    /**
     * 提交个人认证
     */
    private void getPersonalCer() {
        // Sends whatever has been chosen so far, so fields not yet picked go out unset. Only code
        // 200 navigates, the server message is toasted in every response case, and request errors
        // get a toast.
        disposable = RxHttp.postForm("/api/register/getPersonalAuthentication")
                .addFile("file", headFile)
                .add("userName", editName.getText().toString())
                .add("sex", nanORnv)
                .add("province", province)
                .add("city", city)
                .add("county", district)
                .asClass(BaseEntity.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (s.getCode() == 200) { // 认证成功
                        UiManager.switcher(this, MainActivity.class);
                    }
                    // Runs for every response, so the server message is shown even after
                    // navigating to MainActivity.
                    toast(s.getMsg());
                }, throwable -> {
                    toast("请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super keeps a late response from toasting or navigating after the
        // screen is gone. The check covers the case where nothing was ever submitted.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 提交个人认证（不带头像）
     */
    private void getPersonalCernull() {
        // Posts the same form fields as getPersonalCer but without the file part. The server
        // message is shown whatever the code, and request errors are only logged.
        RxHttp.postForm("/api/register/getPersonalAuthentication")
                .add("userName", editName.getText().toString())
                .add("sex", nanORnv)
                .add("province", province)
                .add("city", city)
                .add("county", district)
                .asClass(BaseEntity.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    s.getCode();
                    toast(s.getMsg());
                }, throwable -> {
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }
}
