/*
 * Collects a lawyer certification form and posts it as one multipart request. The form holds a
 * name, a sex chosen from a bottom popup, a region from a city picker, field and work-year text,
 * an agreement checkbox, an optional avatar and up to four license images. Each picked image is
 * compressed with LuBanUtils before it is kept: license images go into the paired lists aLLList
 * and aLLListFile, and the avatar goes into mfile. Sex arrives in getList as an EventBackBean
 * whose code indexes str. Submit calls one of two request methods depending on whether mfile is
 * set, and only a response code of 200 navigates to MainActivity.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.MainActivity;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.DictTypeBean;
import com.example.emptyapp.ui.home.uselaw.adapter.ImageQYPickerAdapter;
import com.example.emptyapp.util.ImagePickerUtils;
import com.example.emptyapp.util.LuBanUtils;
import com.example.emptyapp.widget.BottomPop;
import com.example.emptyapp.widget.EventBackBean;
import com.example.emptyapp.widget.RoundImageView;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.base.BaseEntity;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.BitmapUtils;
import com.example.mylibrary.utils.CustomToast;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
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

public class LawyerCertificationActivity extends BaseActivity {

    @BindView(R.id.btn_touxiang)
    RoundImageView btnTouxiang;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.btn_xingbie)
    TextView btnXingbie;
    @BindView(R.id.btn_dizhi)
    TextView btnDizhi;
    @BindView(R.id.btn_shanchang)
    EditText btnShanchang;
    @BindView(R.id.edit_renshu)
    EditText editRenshu;
    @BindView(R.id.ck_sign_agreement)
    CheckBox ckSignAgreement;
    @BindView(R.id.tv_sign_service)
    TextView tvSignService;
    @BindView(R.id.btn_tijiao)
    Button btnTijiao;
    @BindView(R.id.recyclerView_lawyer_advice)
    RecyclerView recyclerView;

    private ImageQYPickerAdapter adapter;
    /**
     * ImageItems shown by the adapter. Index i always pairs with aLLListFile index i, because both
     * lists are appended in the same compression callback and trimmed at the same position on
     * delete.
     */
    private List<ImageItem> aLLList = new ArrayList<>();
    /**
     * Replaced by each album or camera pick batch before compression starts.
     */
    private List<ImageItem> itemJList = new ArrayList<>();
    private List<File> aLLListFile = new ArrayList<>();
    /**
     * Cap passed to the adapter. The album picker is given only the remaining room: with 3 images
     * held it allows 4 - 3 = 1 more.
     */
    private int maxImgCount = 4;
    /**
     * Sent as "isOff". It is 1 while the agreement box is checked and 0 otherwise, including
     * before any change, since an int field starts at 0.
     */
    private int isOff;
    /**
     * province, city and district are set only by the city picker and stay null until a region is
     * confirmed.
     */
    private String province;
    private String city;
    private String district;
    /**
     * Sent as "sex": "0" for "男", "1" for "女", and null until a choice arrives in getList.
     */
    private String nanORnv;
    private String qiye;
    private List<DictTypeBean.DataBean> typeList = new ArrayList<>();
    /**
     * Sex options shown by choiseSix. Their positions are what an EventBackBean code is matched
     * against in getList.
     */
    private List<String> str = new ArrayList<>();
    private List<String> strQY = new ArrayList<>();

    /**
     * Passed as the third argument to every LuBanUtils.luBan call in this class.
     */
    private String picPath;
    /**
     * Compressed avatar file. While it is non-null, submit uses getLawyerCer, which uploads it as
     * "headfile". Each later avatar pick replaces it.
     */
    private File mfile;
    /**
     * Holds at most one file, kept equal to mfile by clear-then-add.
     */
    private List<File> headFile = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lawyer_certification;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * Runs on the main thread for any object posted to the bus and ignores everything that is not
     * an EventBackBean. The code is used as an index into str: code 1 shows "女" and sets nanORnv
     * to "1". A code outside 0..1 makes str.get throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getList(Object eventBackBean) {
        if (eventBackBean != null&&eventBackBean instanceof EventBackBean) {
            btnXingbie.setText(str.get(((EventBackBean) eventBackBean).getCode()));
            if (str.get(((EventBackBean) eventBackBean).getCode()).equals("男")){
                nanORnv = "0";
            }else if (str.get(((EventBackBean) eventBackBean).getCode()).equals("女")){
                nanORnv = "1";
            }
        }

    }

    /**
     * Fills the sex options before any popup can show them or any event can index them.
     */
    @Override
    protected void initData() {
        str.add("男");
        str.add("女");
    }

    @Override
    protected void initView() {
        //adapter添加
        adapter = new ImageQYPickerAdapter(this, aLLList, maxImgCount, 2);
        recyclerView.setAdapter(adapter);
        //adapter的点击监听 设置
        adapter.setOnRecyclerViewItemClickListener(new ImageQYPickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                choicePhoto();
            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                // Removing by the same position from both lists keeps each image paired with its
                // compressed file. setImages then refreshes the grid.
                aLLList.remove(position);
                aLLListFile.remove(position);
                adapter.setImages(aLLList);
            }

            @Override
            public void onItemYuLanClick(View view, String data, int position) {

            }
        });
        // Mirrors the checkbox into isOff, so the submitted value always matches the box at the
        // moment of sending.
        ckSignAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    isOff = 1;
                }else {
                    isOff = 0;
                }
            }
        });
    }

    /**
     * Eight ids are bound, but only avatar, sex, address and submit have cases. Clicks on the
     * name, field and work-year edits and on the service text fall through and do nothing.
     */
    @OnClick({R.id.btn_touxiang, R.id.btn_xingbie, R.id.btn_dizhi, R.id.btn_shanchang, R.id.btn_tijiao, R.id.tv_sign_service, R.id.edit_name, R.id.edit_renshu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_touxiang:
                choiceTouXiang();
                break;

            case R.id.btn_xingbie:
                choiseSix();
                break;
            case R.id.btn_dizhi:
                selectAddress();
                break;
            case R.id.btn_tijiao:
                // Both request variants send the current field values as they stand. No field is
                // checked for emptiness before sending.
                if (mfile!=null){
                    getLawyerCer();
                }else {
                    getLawyerCernull();
                }

                break;
        }
    }
    /**
     * Sends the form with the compressed avatar as "headfile". Only code 200 navigates to
     * MainActivity, and the server message is toasted either way. Network errors get a toast too.
     */
    private void getLawyerCer() {
        // Text fields are read when the request is built. "county" carries district, and
        // "businessLicense" carries every compressed license file in aLLListFile, in list order.
        RxHttp.postForm("/api/register/getPLawyerCertification")
                .addFile("headfile",mfile)
                .add("userName", editName.getText().toString())
                .add("sex", nanORnv)
                .add("field", btnShanchang.getText().toString())
                .add("workYear", editRenshu.getText().toString())
                .add("isOff", isOff)
                .addFile("businessLicense", aLLListFile)
                .add("province", province)
                .add("city", city)
                .add("county", district)
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(basebean -> {
            int code = basebean.getCode();
            if(code == 200) {
                // On 200 the navigation starts before the toast. The server message is shown for
                // every code.
                UiManager.switcher(this,MainActivity.class);
            }
            CustomToast.showToast(this, basebean.getMsg());

        }, throwable -> {
            CustomToast.showToast(this, "请求失败，请稍后重试");
            Log.e("liu","error: "+throwable.getMessage());
        });
    }
    /**
     * Same form fields and handling as getLawyerCer but without "headfile".
     */
    private void getLawyerCernull() {
        RxHttp.postForm("/api/register/getPLawyerCertification")
                .add("userName", editName.getText().toString())
                .add("sex", nanORnv)
                .add("field", btnShanchang.getText().toString())
                .add("workYear", editRenshu.getText().toString())
                .add("isOff", isOff)
                .addFile("businessLicense", aLLListFile)
                .add("province", province)
                .add("city", city)
                .add("county", district)
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(basebean -> {
            if (basebean.getCode() == 200) {
                UiManager.switcher(this,MainActivity.class);
            }
            CustomToast.showToast(this, basebean.getMsg());

        }, throwable -> {
            CustomToast.showToast(this, "请求失败，请稍后重试");
            Log.e("liu","error: "+throwable.getMessage());
        });
    }


    /**
     * 选择地区
     */
    private void selectAddress() {
        /*
         * 不同的自定义设置
         * 包含三级或者两级联动
         *
         * 颜色设置等都是以#开头
         * 可以使用Color.parseColor(String)
         * 或者Color.argb(int,int,int,int)等方法转换获得
         */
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

        // The picker opens preset to 北京市 / 北京市 / 朝阳区. Confirming that preset sets the three region
        // fields and shows "北京市-北京市-朝阳区" in btnDizhi.
        cityPicker.show();
//监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                province = citySelected[0];
                //城市
                city = citySelected[1];
                //区县（如果设定了两级联动，那么该项返回空）
                district = citySelected[2];
                //邮编
                String code = citySelected[3];
                //为TextView赋值
                btnDizhi.setText(province.trim() + "-" + city.trim() + "-" + district.trim());
            }
        });

    }

    /**
     * 选择性别
     */
    private void choiseSix() {
        // Lists the entries of str. The chosen value only reaches the form through getList.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new BottomPop(this, str, 0, 0, 1))
                .show();
    }

    /**
     * 选择企业类型
     */
    private void choiseQY() {
        // Lists the entries of strQY. Nothing in this class adds entries to it.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new BottomPop(this, strQY, 0, 0, 2))
                .show();
    }

    /**
     * 选择图片
     */
    private void choicePhoto() {
        // Both sources feed the same compression path. The album is limited to the remaining
        // slots, and the camera result is read as a single image at index 0.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList("选择图片", new String[]{"相册", "相机"},
                        null, 1, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        // With aLLList already holding 4 images, the album is
                                        // asked for 4 - 4 = 0 images.
                                        ImagePickerUtils.toPhotoAlbum(LawyerCertificationActivity.this, maxImgCount - aLLList.size(), new OnImagePickCompleteListener2() {
                                            @Override
                                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                itemJList.clear();
                                                itemJList.addAll(items);
                                                // A picked item enters aLLList together with its
                                                // compressed file, when its compression succeeds;
                                                // a failed compression adds neither.
                                                for (int i = 0; i < items.size(); i++) {
                                                    // Captured per iteration so each asynchronous
                                                    // callback adds the ImageItem it compressed, not
                                                    // whatever the loop index holds later.
                                                    ImageItem item = items.get(i);
                                                    LuBanUtils.luBan(LawyerCertificationActivity.this, items.get(i).getPath(), picPath, new OnCompressListener() {
                                                        @Override
                                                        public void onStart() {
                                                        }

                                                        @Override
                                                        public void onSuccess(File file) {
                                                            Log.e("图片压缩", "图片压缩成功: " + file.length());
                                                                // Item and file are added in the same callback,
                                                                // which keeps their positions paired for deletion.
                                                                aLLList.add(item);
                                                                adapter.setImages(aLLList);
                                                            aLLListFile.add(file);
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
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
                                        ImagePickerUtils.toCamera(LawyerCertificationActivity.this, new OnImagePickCompleteListener() {
                                            @Override
                                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                itemJList.clear();
                                                itemJList.addAll(items);
                                                // Only the first camera item is compressed and
                                                // added.
                                                LuBanUtils.luBan(LawyerCertificationActivity.this, items.get(0).getPath(), picPath, new OnCompressListener() {
                                                    @Override
                                                    public void onStart() {
                                                    }

                                                    @Override
                                                    public void onSuccess(File file) {
                                                        Log.e("图片压缩", "图片压缩成功: " + file.length());
                                                        aLLList.add(items.get(0));
                                                        adapter.setImages(aLLList);
                                                        aLLListFile.add(file);
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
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
     * 选择头像
     */
    private void choiceTouXiang() {
        // Chooses and compresses an avatar from the album (one image) or the camera. A successful
        // compression shows the file in btnTouxiang and stores it in mfile, and a failed one
        // leaves the previous avatar in place.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList("选择图片", new String[]{"相册", "相机"},
                        null, 1, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        ImagePickerUtils.toPhotoAlbum(LawyerCertificationActivity.this, 1, new OnImagePickCompleteListener2() {
                                            @Override
                                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                // The album is asked for one image. If more arrive,
                                                // each successful compression overwrites mfile, so
                                                // the last one to finish is kept.
                                                for (int i = 0; i < items.size(); i++) {
                                                    LuBanUtils.luBan(LawyerCertificationActivity.this, items.get(i).getPath(), picPath, new OnCompressListener() {
                                                        @Override
                                                        public void onStart() {
                                                        }
                                                        @Override
                                                        public void onSuccess(File file) {
                                                            Log.e("图片压缩", "图片压缩成功: " + file.length());
                                                                BitmapUtils.Local(LawyerCertificationActivity.this,btnTouxiang,file);
                                                            // Setting mfile here is what makes submit include
                                                            // "headfile".
                                                            mfile = file;
                                                            headFile.clear();
                                                            headFile.add(mfile);
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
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
                                        ImagePickerUtils.toCamera(LawyerCertificationActivity.this, new OnImagePickCompleteListener() {
                                            @Override
                                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                // Only the first camera item is compressed.
                                                LuBanUtils.luBan(LawyerCertificationActivity.this, items.get(0).getPath(), picPath, new OnCompressListener() {
                                                    @Override
                                                    public void onStart() {
                                                    }

                                                    @Override
                                                    public void onSuccess(File file) {
                                                        Log.e("图片压缩", "图片压缩成功: " + file.length());
                                                        BitmapUtils.Local(LawyerCertificationActivity.this,btnTouxiang,file);
                                                        mfile = file;
                                                        headFile.clear();
                                                        headFile.add(mfile);

                                                    }
                                                    @Override
                                                    public void onError(Throwable e) {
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


}
