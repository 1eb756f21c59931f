/*
 * Collects a legal consultation (text, up to four compressed images and an optional voice
 * recording) and posts it as one multipart form. Picked images are compressed asynchronously, and
 * each success appends the image to aLLList and its file to aLLListFile, which the grid adapter
 * displays and the submit call uploads. mfile tracks the latest file and doubles as the "has at
 * least one image" check before submitting. Recording runs through mPresenter, which calls back
 * into the show/hide tip methods and the play animation. The VIP flag is re-read on every resume
 * and decides whether the button submits or opens the VIP package screen.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.activity.VipPackageActivity;
import com.example.emptyapp.ui.home.uselaw.adapter.ImagePickerAdapter;
import com.example.emptyapp.ui.home.uselaw.bean.MainContract;
import com.example.emptyapp.ui.home.uselaw.bean.MainPresenter;
import com.example.emptyapp.ui.home.uselaw.bean.SubmitBean;
import com.example.emptyapp.util.ImagePickerUtils;
import com.example.emptyapp.util.LuBanUtils;
import com.example.emptyapp.widget.RecordAudioButton;
import com.example.emptyapp.widget.VoiceImageView;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.BitmapUtils;
import com.example.mylibrary.utils.CustomToast;
import com.example.mylibrary.utils.SpUtils;
import com.lxj.xpopup.XPopup;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.OnCompressListener;

/**
 * Legal consultation form. Text, the picked images and an optional voice recording are posted together.
 * Submitting needs the locally stored VIP flag; without it the VIP package screen opens.
 */
public class LawyerAdviceActivity<T extends MainContract.Presenter>
        extends BaseActivity implements MainContract.View {

    @BindView(R.id.edt_lawyer_advice)
    EditText edtLawyerAdvice;
    @BindView(R.id.recyclerView_lawyer_advice)
    RecyclerView recyclerViewLawyerAdvice;
    @BindView(R.id.btn_lawyer_advice)
    Button btnLawyerAdvice;
    @BindView(R.id.iv_voice)
    VoiceImageView ivVoice;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.btnVoice)
    RecordAudioButton btnVoice;
    @BindView(R.id.rl_zizhi)
    RelativeLayout rlZizhi;
    @BindView(R.id.up_img)
    ImageView upImg;

    /**
     * Assigned only in getLayoutId; initView, the record callbacks and the submit methods all call
     * it, so they rely on that method having run first.
     */
    private MainContract.Presenter mPresenter;
    /**
     * Created lazily by showNormalTipView; the other tip methods do nothing until it exists.
     */
    private RecordVoicePopWindow mRecordVoicePopWindow;
    private List<ImageItem> aLLList = new ArrayList<>();
    private List<ImageItem> itemJList = new ArrayList<>();
    private ImageItem mImageItem;
    /**
     * Last successfully compressed image, or null when no image remains; the submit button refuses
     * to post while it is null.
     */
    private File mfile;
    private List<File> aLLListFile = new ArrayList<>();
    private List<File> aLLListFileHead = new ArrayList<>();
    private String picPath;
    private ImagePickerAdapter adapter;
    /**
     * Grid capacity shared by the adapter, the limit check in choicePhoto and the album pick
     * count.
     */
    private int maxImgCount = 4;

    private boolean isVip;

    @Override
    protected int getLayoutId() {
        // The presenter is built here rather than in initView.
        mPresenter = new MainPresenter(this, this);
        return R.layout.activity_lawyer_advice;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so coming back from the VIP package screen picks up a newly set
        // flag and relabels the button without recreating the screen.
        isVip = (boolean) SpUtils.get("isVip", false);
        if (isVip){
            btnLawyerAdvice.setText("免费咨询");
        }else {
            btnLawyerAdvice.setText("立即开通会员免费咨询");

        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Asks for audio and storage permissions before the recorder can be used.
        checkPermission();
        // The adapter gets aLLList itself, and later changes are pushed with setImages after every
        // add or remove.
        adapter = new ImagePickerAdapter(this, aLLList, maxImgCount);
        recyclerViewLawyerAdvice.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                choicePhoto();
            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                // Both lists are trimmed by the same position: an image joins aLLList together with
                // its compressed file, so each file sits at the same index as its image.
                aLLList.remove(position);
                aLLListFile.remove(position);
                // Falls back to the last remaining file; removing the only image makes it null,
                // which blocks submitting and resets the preview below.
                mfile = aLLListFile.isEmpty() ? null : aLLListFile.get(aLLListFile.size() - 1);
                if (mfile == null) {
                    upImg.setImageResource(R.mipmap.ic_photo);
                } else {
                    BitmapUtils.Local(LawyerAdviceActivity.this, upImg, mfile);
                }
                adapter.setImages(aLLList);
            }

            @Override
            public void onItemYuLanClick(View view, String item, int position) {
            }

        });

        mPresenter.init();


        btnVoice.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
            @Override
            public void onStartRecord() {
                mPresenter.startRecord();
            }

            @Override
            public void onStopRecord() {
                mPresenter.stopRecord();
                // The recording panel only becomes visible once a recording has stopped.
                rlPic.setVisibility(View.VISIBLE);
            }

            @Override
            public void onWillCancelRecord() {
                mPresenter.willCancelRecord();
            }

            @Override
            public void onContinueRecord() {
                mPresenter.continueRecord();
            }
        });
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback is driven by the presenter, which calls back startPlayAnim and
                // stopPlayAnim.
                mPresenter.startPlayRecord();
            }
        });

    }

    @OnClick({R.id.up_img, R.id.btn_lawyer_advice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.up_img:
                choicePhoto();
                break;
            case R.id.btn_lawyer_advice:
                // Uses the value cached in onResume, not a fresh read of stored preferences.
                if (isVip) {
                    if (mfile != null) {
                        // A recorded mp3 picks the form with the audio part; otherwise the text
                        // and images go alone.
                        if (mPresenter.getMp3() != null) {
                            zx();
                        } else {
                            zxnullmp3();
                        }
                    } else {
                        CustomToast.showToast(this, "图片不能为空");
                    }
                }else {
                    UiManager.switcher(this, VipPackageActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 带语音的立即咨询
     */
    private void zx() {
        // Multipart post: trimmed text as "content", every compressed image under "file" and the
        // recording under "fileAvidio".
        RxHttp.postForm("/api/register/legalAdviceMethod")
                .add("content", edtLawyerAdvice.getText().toString().trim())
                .addFile("file", aLLListFile)
                .addFile("fileAvidio", mPresenter.getMp3())
                .asClass(SubmitBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(LawyerAdviceActivity.this))
                .doFinally(() -> DialogManager.closeLoading())
                .subscribe(bean -> {
                    // Code 200 closes the screen; the server message is shown whatever the code,
                    // so a rejection stays on the form with its message.
                    if (bean.getCode() == 200) {
                        finish();
                    }
                    CustomToast.showToast(this, bean.getMsg());
                }, e -> {
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("LawyerAdvice", "error: " + e.getMessage());
                });
    }

    /**
     * 不带语音的立即咨询
     */
    private void zxnullmp3() {
        // Same endpoint and fields as zx, minus the audio part.
        RxHttp.postForm("/api/register/legalAdviceMethod")
                .add("content", edtLawyerAdvice.getText().toString().trim())
                .addFile("file", aLLListFile)
                .asClass(SubmitBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(LawyerAdviceActivity.this))
                .doFinally(() -> DialogManager.closeLoading())
                .subscribe(bean -> {
                    // Only a 200 code gives feedback here; any other code leaves the form open
                    // with no message.
                    if (bean.getCode() == 200) {
                        CustomToast.showToast(this, "提交成功");
                        finish();
                    }

                }, e -> {
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("LawyerAdvice", "error: " + e.getMessage());
                });
    }

    /**
     * 选择相册相机
     */
    private void choicePhoto() {
        // Counts only images whose compression already succeeded, since that is when aLLList
        // grows.
        if (aLLList.size() >= maxImgCount) {
            CustomToast.showToast(this, "最多上传4张图片");
            return;
        }
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList("选择图片", new String[]{"相册", "相机"}, null, 1, (position, text) -> {
                    switch (position) {
                        case 0:
                            // Requests just the free slots: with 3 images held, 4 - 3 = 1 more can
                            // be picked.
                            ImagePickerUtils.toPhotoAlbum(this, maxImgCount - aLLList.size(),
                                    new OnImagePickCompleteListener2() {
                                        @Override
                                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                                            itemJList.clear();
                                            itemJList.addAll(items);
                                            for (int i = 0; i < items.size(); i++) {
                                                // Each image is compressed on its own and
                                                // asynchronously, and joins the grid list together
                                                // with its file when that succeeds. A failed
                                                // compression adds neither and leaves mfile unchanged.
                                                ImageItem item = items.get(i);
                                                LuBanUtils.luBan(LawyerAdviceActivity.this, item.getPath(), picPath, new OnCompressListener() {
                                                    @Override
                                                    public void onStart() {

                                                    }

                                                    @Override
                                                    public void onSuccess(File file) {
                                                        Log.e("图片压缩", "图片压缩成功: " + file.length());
                                                        BitmapUtils.Local(LawyerAdviceActivity.this, upImg, file);
                                                        // The most recently compressed image; all of
                                                        // aLLListFile is uploaded as "file".
                                                        mfile = file;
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
                            // The camera returns a single shot, so only the first item is
                            // compressed and added.
                            ImagePickerUtils.toCamera(this, new OnImagePickCompleteListener() {
                                @Override
                                public void onImagePickComplete(ArrayList<ImageItem> items) {
                                    itemJList.clear();
                                    itemJList.addAll(items);
                                    LuBanUtils.luBan(LawyerAdviceActivity.this, items.get(0).getPath(), picPath, new OnCompressListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            Log.e("图片压缩", "图片压缩成功: " + file.length());
                                            BitmapUtils.Local(LawyerAdviceActivity.this, upImg, file);
                                            // As in the album path, the image and its file are
                                            // appended in the same callback to keep their indexes
                                            // aligned.
                                            mfile = file;
                                            aLLList.add(items.get(0));
                                            adapter.setImages(aLLList);
                                            aLLListFile.add(file);
                                        }

                                        // A failed compression drops the shot silently, leaving
                                        // the lists and mfile as they were.
                                        @Override
                                        public void onError(Throwable e) {

                                        }
                                    });


                                }
                            });
                            break;

                        default:
                            break;
                    }
                }).show();
    }

    @Override
    public void showList(List<File> mp3List) {

    }

    @Override
    public void showNormalTipView() {
        // Built once and reused; hideTipView only dismisses it.
        if (mRecordVoicePopWindow == null) {
            mRecordVoicePopWindow = new RecordVoicePopWindow(this);
        }
        // Anchored below the rl_zizhi layout.
        mRecordVoicePopWindow.showAsDropDown(rlZizhi);
    }

    @Override
    public void showTimeOutTipView(int time) {
        // Tip updates that arrive before the popup exists are ignored.
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.showTimeOutTipView(time);
        }
    }

    @Override
    public void showRecordingTipView() {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.showRecordingTipView();
        }
    }

    @Override
    public void showRecordTooShortTipView() {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.showRecordTooShortTipView();
        }
    }

    @Override
    public void showCancelTipView() {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.showCancelTipView();
        }
    }

    @Override
    public void hideTipView() {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.dismiss();
        }
    }

    /**
     * Forwards the presenter's volume level to the popup's meter.
     */
    @Override
    public void updateCurrentVolume(int volume) {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.updateCurrentVolume(volume);
        }
    }

    @Override
    public void startPlayAnim() {
        ivVoice.startPlay();
    }

    @Override
    public void stopPlayAnim() {
        ivVoice.stopPlay();
    }

    /**
     * 录音与存储相关权限
     */
    private void checkPermission() {
        // Runtime permissions exist only from API 23; older devices grant them at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            boolean mIsAllGranted = true;//是否已全部授予
            for (String str : permissions) {
                // Stops at the first missing permission, then requests both together.
                if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                    mIsAllGranted = false;
                    break;
                }
            }
            if (!mIsAllGranted) {
                // Request code 200 is matched in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, permissions, 200);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Mirrors the API check in checkPermission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (requestCode == 200) {//请求码
            boolean mIsAllGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                // A single denied permission counts as a refusal of the whole request.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//权限被拒绝
                    mIsAllGranted = false;
                    break;
                }
            }
            if (!mIsAllGranted) {
                Intent intent = new Intent();
                // Opens this app's system settings page so the user can grant the permissions by
                // hand.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // Reuses 200 as the request code; onActivityResult only hands it to super, so
                // returning from settings does not re-check the permissions.
                startActivityForResult(intent, 200);
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
