/*
 * Collects a case entrustment from a VIP user and posts it as a form to the entrustment endpoint:
 * case type, region, description, a price range and up to four compressed images. Case types are
 * fetched from the dictionary service each time the type field is tapped and listed in a
 * BottomPop. The chosen index returns through the event bus to getList, which stores the entry's
 * dictValue. Picked images are compressed one by one, and each successful result is appended to
 * aLLList and aLLListFile together, so the adapter and the upload stay aligned. VIP status is
 * re-read on every resume, and non-VIP users who tap submit are sent to the VIP package screen
 * instead.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.activity.VipPackageActivity;
import com.example.emptyapp.ui.home.mine.bean.DicTypeItemBean;
import com.example.emptyapp.ui.home.mine.bean.DictTypeBean;
import com.example.emptyapp.ui.home.uselaw.adapter.ImagePickerAdapter;
import com.example.emptyapp.ui.home.uselaw.bean.SubmitBean;
import com.example.emptyapp.util.ImagePickerUtils;
import com.example.emptyapp.util.LuBanUtils;
import com.example.emptyapp.widget.BottomPop;
import com.example.emptyapp.widget.WTLXEventBackBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.CustomToast;
import com.example.mylibrary.utils.SpUtils;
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

public class LawyerHelpActivity extends BaseActivity {
    @BindView(R.id.weituo_type)
    TextView weituoType;
    @BindView(R.id.txt_content)
    EditText txtContent;
    @BindView(R.id.recyclerView_lawyer_advice)
    RecyclerView recyclerViewLawyerAdvice;
    @BindView(R.id.edit_min)
    EditText editMin;
    @BindView(R.id.edit_max)
    EditText editMax;
    @BindView(R.id.wettuo_dizhi)
    TextView wettuoDizhi;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Displays aLLList, capped by maxImgCount. Its click callbacks open the photo chooser and
     * delete entries.
     */
    private ImagePickerAdapter adapter;
    private List<ImageItem> aLLList = new ArrayList<>();
    private List<ImageItem> itemJList = new ArrayList<>();
    /**
     * Compressed files uploaded as "file". An image joins aLLList together with its file, so index
     * i here matches index i in aLLList.
     */
    private List<File> aLLListFile = new ArrayList<>();
    /**
     * Upper bound on attached images; the album picker is asked only for the room that is left.
     */
    private int maxImgCount = 4;
    /**
     * Case-type labels and their dictionary entries. weituotype rebuilds them together, so index i
     * in strlx names entry i in strlxList.
     */
    private List<String> strlx = new ArrayList<>();
    private List<String> strdz = new ArrayList<>();
    private List<DicTypeItemBean.DataBean> strlxList = new ArrayList<>();
    private List<DicTypeItemBean.DataBean> strdzList = new ArrayList<>();
    /**
     * dictValue of the chosen case type, sent as "type"; null until a type is picked.
     */
    private String strLxValue;
    private String picPath;
    /**
     * Set by the city picker's selection and sent as province, city and county.
     */
    private String province, city, district;
    private boolean isVip;
    /**
     * dictType of the entry whose dictId is 19, filled by getTypeAll.
     */
    private String type;

    @Override
    protected void initView() {
        super.initView();
        // The adapter is given aLLList itself; later changes are pushed to it through setImages.
        adapter = new ImagePickerAdapter(LawyerHelpActivity.this, aLLList, maxImgCount);
        recyclerViewLawyerAdvice.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                choicePhoto();
            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                // Both lists are trimmed at the same position, so the file at index i keeps
                // matching image i.
                aLLList.remove(position);
                aLLListFile.remove(position);
                adapter.setImages(aLLList);
            }

            @Override
            public void onItemYuLanClick(View view, String filePath, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getTypeAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // VIP status is read on every resume, so coming back from the VIP package screen updates
        // the button label and the submit behaviour.
        isVip = (Boolean) SpUtils.get("isVip", false);
        if (isVip) {
            btnSubmit.setText("提交");
        } else {
            btnSubmit.setText("立即开通会员免费代写");
        }
    }

    @OnClick({R.id.weituo_type, R.id.wettuo_dizhi, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weituo_type:
                weituotype();
                break;
            case R.id.wettuo_dizhi:
                selectAddress();
                break;
            case R.id.btn_submit:
                // isVip is the value read in the last onResume.
                if (isVip) {
                    weituo();
                } else {
                    UiManager.switcher(this, VipPackageActivity.class);
                }
                break;
        }
    }

    private void weituo() {
        // Sends every field as read at tap time, plus all compressed files under "file". The
        // loading dialog wraps the request and closes on both outcomes.
        RxHttp.postForm("/api/contract/caseEntrustmentMethod")
                .add("type", strLxValue)
                .add("province", province)
                .add("city", city)
                .add("county", district)
                .add("content", txtContent.getText().toString().trim())
                .add("minPrice", editMin.getText().toString().trim())
                .add("maxPrice", editMax.getText().toString().trim())
                .add("file", aLLListFile)
                .asClass(SubmitBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(x -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(s -> {
                    // A 200 code closes the screen. The server's message is toasted in every case,
                    // because finish does not stop the rest of this callback.
                    if (s.getCode() == 200) {
                        finish();
                    }
                    CustomToast.showToast(LawyerHelpActivity.this, s.getMsg());
                }, throwable -> {
                    CustomToast.showToast(LawyerHelpActivity.this, "请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    /**
     * 获取所有type
     */
    private void getTypeAll() {
        // Runs once from initData without a loading dialog; failures are only logged.
        RxHttp.postJson("/api/dict/getDictTypes")
                .asClass(DictTypeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (s.getCode() == 200) {
                        for (int i = 0; i < s.getData().size(); i++) {
                            // Every entry is scanned, so a later match overwrites an earlier one.
                            if (s.getData().get(i).getDictId() == 19) {
                                type = s.getData().get(i).getDictType();
                            }
                        }
                    }
                }, throwable -> {
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    private void weituotype() {
        // Fetched on every tap, so the popup lists the case types the server currently returns.
        RxHttp.postJson("/api/dict/getDictByDictType")
                .add("dictType", "ajlx_type")
                .asClass(DicTypeItemBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(x -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(s -> {
                    if (s.getCode() == 200) {
                        // Both lists are cleared and refilled from the same response in the same
                        // order, which keeps the index pairing that getList depends on.
                        strlx.clear();
                        strlxList.clear();
                        strlxList.addAll(s.getData());
                        for (int i = 0; i < s.getData().size(); i++) {
                            strlx.add(s.getData().get(i).getDictLabel());
                        }
                        // The popup opens only after a successful load; on a non-200 code nothing
                        // is shown.
                        choiselx();
                    }
                }, throwable -> {
                    CustomToast.showToast(LawyerHelpActivity.this, "请求失败，请稍后重试");
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    private void selectAddress() {
        // The picker starts at Beijing, Beijing, Chaoyang and offers all three levels: province,
        // city and district.
        CityPicker cityPicker = new CityPicker.Builder(LawyerHelpActivity.this)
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
                //区县（如果设定了两级联动，那么该项返回空）
                district = citySelected[2];
                //邮编
                String code = citySelected[3];
                // The label joins the trimmed parts with hyphens; weituo sends the untrimmed
                // values.
                wettuoDizhi.setText(province.trim() + "-" + city.trim() + "-" + district.trim());
            }
        });
    }

    private void choiselx() {
        new XPopup.Builder(LawyerHelpActivity.this).isDestroyOnDismiss(true)
                .asCustom(new BottomPop(LawyerHelpActivity.this, strlx, 0, 0, 8))
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getList(Object mainEntity) {
        if (mainEntity != null) {
            if (mainEntity instanceof WTLXEventBackBean) {
                weituoType.setText(strlx.get(((WTLXEventBackBean) mainEntity).getCode()));
                // The event's code indexes both lists: the label supplies the shown text, and the
                // entry supplies the value sent to the server.
                strLxValue = strlxList.get(((WTLXEventBackBean) mainEntity).getCode()).getDictValue();
            }
        }
    }

    private void choicePhoto() {
        // Position 0 opens the album and position 1 the camera; onSelect handles the choice.
        new XPopup.Builder(this).isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .asBottomList("选择图片", new String[]{"相册", "相机"},
                        null, 1,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        // The limit is the remaining room, so with 4 allowed and 1
                                        // already attached, at most 3 can be picked.
                                        ImagePickerUtils.toPhotoAlbum(LawyerHelpActivity.this, maxImgCount - aLLList.size(), new OnImagePickCompleteListener2() {
                                            @Override
                                            public void onPickFailed(PickerError error) {
                                            }

                                            @Override
                                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                // itemJList is a scratch list refilled on each pick.
                                                // Each picked item joins aLLList with its compressed
                                                // file; a failed compression adds neither.
                                                itemJList.clear();
                                                itemJList.addAll(items);
                                                for (int i = 0; i < items.size(); i++) {
                                                    ImageItem item = items.get(i);
                                                    //此处是需要压缩使用方法
                                                    LuBanUtils.luBan(LawyerHelpActivity.this, item.getPath(), picPath, new OnCompressListener() {
                                                        @Override
                                                        public void onStart() {

                                                        }

                                                        @Override
                                                        public void onSuccess(File file) {
                                                            Log.e("图片压缩", "图片压缩成功: " + file.length());
                                                            aLLList.add(item);
                                                            // The adapter is refreshed after each single
                                                            // addition rather than once per pick.
                                                            adapter.setImages(aLLList);
                                                            aLLListFile.add(file);
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {

                                                        }
                                                    });
                                                }
                                            }
                                        });

                                        break;
                                    case 1:
                                        ImagePickerUtils.toCamera(LawyerHelpActivity.this, new OnImagePickCompleteListener() {
                                            @Override
                                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                itemJList.clear();
                                                itemJList.addAll(items);
                                                // Only the first returned item is compressed and
                                                // attached.
                                                LuBanUtils.luBan(LawyerHelpActivity.this, items.get(0).getPath(), picPath, new OnCompressListener() {
                                                    @Override
                                                    public void onStart() {

                                                    }

                                                    @Override
                                                    public void onSuccess(File file) {
                                                        Log.e("图片压缩", "图片压缩成功: " + file.length());
                                                        // Same pairing as the album path: the image and its
                                                        // file are appended together.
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

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lawyer_help;
    }
}
