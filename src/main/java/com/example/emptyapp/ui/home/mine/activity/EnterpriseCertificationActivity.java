/*
 * Runs an enterprise certification form: a name, a head image, an address from a city picker, an
 * industry and a scale chosen from server dictionaries, an establishment date, and up to four
 * license images, all posted as one multipart form. initData fetches the dictionary types and
 * keeps the type strings whose dictId is 11 and 12. Tapping btnHangye or btnGuimo fetches that
 * type's items and opens a BottomPop. The selection returns through EventBus as a QYEventBackBean
 * or GMEventBackBean whose code indexes the lists filled by that fetch. Every picked image is
 * compressed through LuBanUtils before it is kept, and the submit button sends the request with or
 * without a head file depending on mfile.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.MainActivity;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.DicTypeItemBean;
import com.example.emptyapp.ui.home.mine.bean.DictTypeBean;
import com.example.emptyapp.ui.home.uselaw.adapter.ImageQYPickerAdapter;
import com.example.emptyapp.util.ImagePickerUtils;
import com.example.emptyapp.util.LuBanUtils;
import com.example.emptyapp.widget.BottomPop;
import com.example.emptyapp.widget.GMEventBackBean;
import com.example.emptyapp.widget.QYEventBackBean;
import com.example.emptyapp.widget.RoundImageView;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.base.BaseEntity;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.BitmapUtils;
import com.example.mylibrary.utils.CustomToast;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.OnCompressListener;

/**
 * Form state lives in the fields below and is written by asynchronous callbacks, so submit sends
 * whatever they hold when it is pressed, and string fields still hold null if the user never chose
 * them.
 */
public class EnterpriseCertificationActivity extends BaseActivity {
    @BindView(R.id.btn_touxiang)
    RoundImageView btnTouxiang;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.btn_dizhi)
    TextView btnDizhi;
    @BindView(R.id.btn_hangye)
    TextView btnHangye;
    @BindView(R.id.btn_guimo)
    TextView btnGuimo;
    @BindView(R.id.btn_time)
    TextView btnTime;
    @BindView(R.id.btn_tijiao)
    Button btnTijiao;
    @BindView(R.id.recyclerView_lawyer_advice)
    RecyclerView recycler;
    /**
     * Displays aLLList and is given maxImgCount as its limit.
     */
    private ImageQYPickerAdapter adapter;
    /**
     * aLLList and aLLListFile are parallel: a compressed file and its ImageItem are added together
     * in one onSuccess, and a delete removes the same position from both.
     */
    private List<ImageItem> aLLList = new ArrayList<>();
    /**
     * Replaced with the latest picked batch on every album or camera pick.
     */
    private List<ImageItem> itemJList = new ArrayList<>();
    private List<File> aLLListFile = new ArrayList<>();
    /**
     * Holds at most one file, the latest head image, because it is cleared before each add.
     */
    private List<File> headFile = new ArrayList<>();
    /**
     * Cap on license images, used by the adapter and by choicePhoto: with 1 image held, the album
     * may return 4 - 1 = 3 more.
     */
    private int maxImgCount = 4;
    private String picPath;
    /**
     * Accumulates across getType calls; it is never cleared here.
     */
    private List<DictTypeBean.DataBean> typeList = new ArrayList<>();
    /**
     * Dictionary type strings for dictId 11 and 12. They stay null until getType succeeds and are
     * sent as dictType by getqiyeType and getgmType.
     */
    private String qiye, gm;
    /**
     * strQY and strQYList share indexes, label at i and item at i, and likewise strGM and
     * strGMList, so one event code can address both lists.
     */
    private List<String> strQY = new ArrayList<>();
    private List<String> strGM = new ArrayList<>();
    private List<DicTypeItemBean.DataBean> strQYList = new ArrayList<>();
    private List<DicTypeItemBean.DataBean> strGMList = new ArrayList<>();
    /**
     * Dictionary values of the chosen items, sent as industryId and scaleId; null until a
     * selection event arrives.
     */
    private String strQYValue;
    private String strGMValue;//规模id
    /**
     * province, city and district come raw from the city picker and are sent untrimmed.
     */
    private String text, province, city, district;
    /**
     * Compressed head image; non-null switches submit to the request that includes a head file
     * part.
     */
    private File mfile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_certification;
    }

    @Override
    protected void initView() {
        // The adapter and the delete handler share the aLLList instance.
        adapter = new ImageQYPickerAdapter(this, aLLList, maxImgCount, 1);
        recycler.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new ImageQYPickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any item tap opens the picker, whatever the position.
                choicePhoto();
            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                // Removing from both lists at one index keeps images and files paired; the list is
                // then handed back to the adapter to redraw.
                aLLList.remove(position);
                aLLListFile.remove(position);
                adapter.setImages(aLLList);
            }

            @Override
            public void onItemYuLanClick(View view, String picturePaths, int position) {
            }
        });
    }

    @Override
    protected void initData() {
        // Only the dictionary types are fetched up front; item lists load lazily on button taps.
        getType();
    }

    /**
     * 字典类型
     */
    private void getType() {
        // Posts a JSON request and handles the reply on the main thread. Only code 200 is used;
        // other codes and errors leave qiye and gm as they were, and errors are only logged.
        RxHttp.postJson("/api/dict/getDictTypes")
                .asClass(DictTypeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        typeList.addAll(bean.getData());
                        for (int i = 0; i < typeList.size(); i++) {
                            // If several entries share an id, the last one in the list wins.
                            if (typeList.get(i).getDictId() == 11) {
                                qiye = typeList.get(i).getDictType();
                            }
                            if (typeList.get(i).getDictId() == 12) {
                                gm = typeList.get(i).getDictType();
                            }
                        }
                    }

                }, throwable -> {
                    Log.e("dev", "error: " + throwable.getMessage());
                });
    }

    /**
     * Needs qiye to be set by getType first. On code 200 it rebuilds both industry lists and then
     * opens the picker popup.
     */
    private void getqiyeType() {
        RxHttp.postJson("/api/dict/getDictByDictType")
                .add("dictType", qiye)
                .asClass(DicTypeItemBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Clearing first keeps repeated taps from appending duplicates, which
                        // would shift the index-to-item mapping.
                        strQY.clear();
                        strQYList.clear();
                        strQYList.addAll(bean.getData());
                        for (int i = 0; i < bean.getData().size(); i++) {
                            strQY.add(bean.getData().get(i).getDictLabel());

                        }
                        // The popup opens only after both lists are refilled, so the index it
                        // later reports lines up with strQYList.
                        choiseQY();
                    }
                }, throwable -> {
                    Log.e("dev", "error: " + throwable.getMessage());
                });
    }

    /**
     * Same flow as getqiyeType but for the scale dictionary, gm and choiseGM.
     */
    private void getgmType() {
        RxHttp.postJson("/api/dict/getDictByDictType")
                .add("dictType", gm)
                .asClass(DicTypeItemBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        strGM.clear();
                        strGMList.clear();
                        strGMList.addAll(bean.getData());
                        for (int i = 0; i < bean.getData().size(); i++) {
                            strGM.add(bean.getData().get(i).getDictLabel());
                        }
                        choiseGM();
                    }
                }, throwable -> {
                    Log.e("dev", "error: " + throwable.getMessage());
                });
    }

    /**
     * One handler for all six bound clickable views, dispatched by view id.
     */
    @OnClick({R.id.btn_touxiang, R.id.btn_dizhi, R.id.btn_hangye, R.id.btn_guimo, R.id.btn_time, R.id.btn_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_touxiang:
                choiceTouXiang();
                break;
            case R.id.btn_dizhi:
                selectAddress();
                break;
            case R.id.btn_hangye:
                getqiyeType();
                break;
            case R.id.btn_guimo:
                getgmType();
                break;
            case R.id.btn_time:
                //日期选择器1
                Calendar nowTime2 = Calendar.getInstance();
                DatePickerDialog dialog2 = new DatePickerDialog(EnterpriseCertificationActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year2, int monthOfYear2, int dayOfMonth2) {
                        // DatePicker months are 0-based, so +1: the third month arrives as
                        // monthOfYear2 = 2 and is written as 3. Submit reads btnTime's text, not
                        // this field.
                        text = year2 + "年" + (monthOfYear2 + 1) + "月" + dayOfMonth2 + "日";

                        btnTime.setText(text);

                    }
                }, nowTime2.get(Calendar.YEAR), nowTime2.get(Calendar.MONTH), nowTime2.get(Calendar.DAY_OF_MONTH));
                dialog2.show();
                break;
            case R.id.btn_tijiao:
                // The two request variants differ only in the headfile part.
                if (mfile != null) {
                    getEnterpriseCer();
                } else {
                    getEnterpriseCernull();
                }
                break;
        }
    }

    /**
     * Field values are read when this runs. All license files go under the one key
     * businessLicense, in aLLListFile order.
     */
    private void getEnterpriseCer() {
        RxHttp.postForm("/api/register/getEnterpriseCertification")
                .addFile("headfile", mfile)
                .add("userName", editName.getText().toString())
                .add("industryId", strQYValue)
                .add("scaleId", strGMValue)
                .add("establishmentTime", btnTime.getText().toString())
                .addFile("businessLicense", aLLListFile)
                .add("province", province)
                .add("city", city)
                .add("county", district)
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 200) {
                        // Both variants leave for MainActivity on code 200 and toast the server
                        // message whatever the code.
                        UiManager.switcher(EnterpriseCertificationActivity.this, MainActivity.class);

                    }
                    CustomToast.showToast(this, entity.getMsg());

                }, throwable -> {
                    Log.e("dev", "error: " + throwable.getMessage());
                });
    }


    /**
     * Same form as getEnterpriseCer without a headfile part.
     */
    private void getEnterpriseCernull() {
        RxHttp.postForm("/api/register/getEnterpriseCertification")
                .add("userName", editName.getText().toString())
                .add("industryId", strQYValue)
                .add("scaleId", strGMValue)
                .add("establishmentTime", btnTime.getText().toString())
                .addFile("businessLicense", aLLListFile)
                .add("province", province)
                .add("city", city)
                .add("county", district)
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 200) {
                        UiManager.switcher(EnterpriseCertificationActivity.this, MainActivity.class);
                    }
                    CustomToast.showToast(this, entity.getMsg());

                }, throwable -> {
                    Log.e("dev", "error: " + throwable.getMessage());
                });
    }

    @Override
    protected boolean enableEventBus() {
        // Opts into EventBus delivery; getList relies on it for popup selections.
        return true;
    }

    /**
     * Accepts any event and acts only on the two selection bean types. For a code of 2, the third
     * label is shown and the third item's dictValue is stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getList(Object event) {
        if (event != null) {
            if (event instanceof GMEventBackBean) {
                // The code must be a valid index into the lists filled by the matching fetch.
                btnGuimo.setText(strGM.get(((GMEventBackBean) event).getCode()));
                strGMValue = strGMList.get(((GMEventBackBean) event).getCode()).getDictValue();
            } else if (event instanceof QYEventBackBean) {
                btnHangye.setText(strQY.get(((QYEventBackBean) event).getCode()));
                strQYValue = strQYList.get(((QYEventBackBean) event).getCode()).getDictValue();

            }
        }
    }

    private void choiseQY() {
        // Destroyed on dismiss, so each tap builds a fresh popup from the current strQY. The last
        // argument is 3 here and 4 in choiseGM.
        BasePopupView basePopupView = new XPopup.Builder(EnterpriseCertificationActivity.this)
                .isDestroyOnDismiss(true)
                .asCustom(new BottomPop(EnterpriseCertificationActivity.this, strQY, 0, 0, 3));
        basePopupView.show();
    }


    private void choiseGM() {
        BasePopupView basePopupView = new XPopup.Builder(EnterpriseCertificationActivity.this)
                .isDestroyOnDismiss(true)
                .asCustom(new BottomPop(EnterpriseCertificationActivity.this, strGM, 0, 0, 4));
        basePopupView.show();
    }

    //选择地址
    private void selectAddress() {
        // Starts on a preset province, city and district and shows all three wheels without
        // wrapping.
        CityPicker cityPicker = new CityPicker.Builder(EnterpriseCertificationActivity.this)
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
        // 监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                province = citySelected[0];
                //城市
                city = citySelected[1];
                //区县
                district = citySelected[2];
                String code = citySelected[3];

                // Only the label is trimmed; the stored values keep any spaces.
                btnDizhi.setText(province.trim() + "-" + city.trim() + "-" + district.trim());

            }
        });
    }

    //选择图片
    private void choicePhoto() {
        // Position 0 opens the album and position 1 the camera.
        new XPopup.Builder(this).isDestroyOnDismiss(true)
                .asBottomList("选择图片", new String[]{"相册", "相机"}, null, 1, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                // Asks only for the remaining capacity, maxImgCount minus the
                                // images already held.
                                ImagePickerUtils.toPhotoAlbum(EnterpriseCertificationActivity.this, maxImgCount - aLLList.size(), new OnImagePickCompleteListener2() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        itemJList.clear();
                                        itemJList.addAll(items);
                                        // Each item goes into aLLList together with its
                                        // compressed file when its onSuccess runs, and the
                                        // adapter is refreshed on each success.
                                        for (int i = 0; i < items.size(); i++) {
                                            // Captured per iteration so each callback adds its own
                                            // item, not the loop's last one.
                                            ImageItem item = items.get(i);
                                            // Items land in aLLList in the order their onSuccess
                                            // calls arrive; an item whose compression reports an
                                            // error is never added.
                                            LuBanUtils.luBan(EnterpriseCertificationActivity.this, items.get(i).getPath(), picPath, new OnCompressListener() {
                                                @Override
                                                public void onStart() {
                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    Log.e("图片压缩", "图片压缩成功: " + file.length());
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
                                ImagePickerUtils.toCamera(EnterpriseCertificationActivity.this, new OnImagePickCompleteListener() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        itemJList.clear();
                                        itemJList.addAll(items);
                                        // Only the first returned item is used.
                                        LuBanUtils.luBan(EnterpriseCertificationActivity.this, items.get(0).getPath(), picPath, new OnCompressListener() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                Log.e("图片压缩", "图片压缩成功: " + file.length());
                                                // Item and file are added in the same callback,
                                                // keeping the two lists paired.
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
                }).show();
    }

    /**
     * Same picker choices as choicePhoto, but the album is limited to one image and the result
     * becomes the head image.
     */
    private void choiceTouXiang() {
        new XPopup.Builder(this).isDestroyOnDismiss(true)
                .asBottomList("选择图片", new String[]{"相册", "相机"}, null, 1, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                ImagePickerUtils.toPhotoAlbum(EnterpriseCertificationActivity.this, 1, new OnImagePickCompleteListener2() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        for (int i = 0; i < items.size(); i++) {
                                            LuBanUtils.luBan(EnterpriseCertificationActivity.this, items.get(i).getPath(), picPath, new OnCompressListener() {
                                                @Override
                                                public void onStart() {
                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    Log.e("图片压缩", "图片压缩成功: " + file.length());
                                                    // Shows the compressed file in btnTouxiang.
                                                    BitmapUtils.Local(EnterpriseCertificationActivity.this, btnTouxiang, file);
                                                    // Replaces any earlier head image; from now on
                                                    // submit uses getEnterpriseCer.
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
                                ImagePickerUtils.toCamera(EnterpriseCertificationActivity.this, new OnImagePickCompleteListener() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        LuBanUtils.luBan(EnterpriseCertificationActivity.this, items.get(0).getPath(), picPath, new OnCompressListener() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                Log.e("图片压缩", "图片压缩成功: " + file.length());
                                                // Same handling as the album branch: show, keep in
                                                // mfile, reset headFile to this file.
                                                BitmapUtils.Local(EnterpriseCertificationActivity.this, btnTouxiang, file);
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
                }).show();
    }
}
