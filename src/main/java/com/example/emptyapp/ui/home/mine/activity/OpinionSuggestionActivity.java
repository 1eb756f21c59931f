/*
 * Runs a feedback screen where the user picks a feedback type from a server-supplied list, writes
 * up to 150 characters and can attach compressed images before submitting. initView wires the type
 * list, the radio group, the image grid and the character counter, and initData then loads the
 * type list into yjjyList. Tapping a type row stores its position in index, which getSubmit reads
 * to choose the messType it posts. A successful post hides the form and shows the success layout.
 * Picked images join aLLList only after compression succeeds, with the compressed file appended to
 * aLLListFile at the same moment, so the two lists stay paired by position.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.adapter.YJJYAdapter;
import com.example.emptyapp.ui.home.mine.bean.YJJYBean;
import com.example.emptyapp.ui.home.uselaw.adapter.ImageYJJYPickerAdapter;
import com.example.emptyapp.util.ImagePickerUtils;
import com.example.emptyapp.util.LuBanUtils;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.base.BaseEntity;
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

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.OnCompressListener;

public class OpinionSuggestionActivity extends BaseActivity {


    @BindView(R.id.gongnneg)
    RadioButton gongnneg;
    @BindView(R.id.chanpin)
    RadioButton chanpin;
    @BindView(R.id.jifen)
    RadioButton jifen;
    @BindView(R.id.qita)
    RadioButton qita;
    @BindView(R.id.rg_pay_pop)
    RadioGroup rgPayPop;
    @BindView(R.id.edit_pinglun)
    EditText editPinglun;
    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.btn_imgquxiao)
    ImageView btnImgquxiao;
    @BindView(R.id.btn_tijiao)
    Button btnTijiao;
    @BindView(R.id.recyclerView_lawyer_advice)
    RecyclerView recyclerView;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.submit_success)
    RelativeLayout submitSuccess;
    @BindView(R.id.sc_all)
    ScrollView scAll;
    @BindView(R.id.recy_jianyi)
    RecyclerView recyJianyi;
    /**
     * Grid adapter that draws aLLList and calls back here for add, delete and preview taps.
     */
    private ImageYJJYPickerAdapter adapter;
    /**
     * Images whose compression succeeded, shown in the grid. Position i pairs with aLLListFile
     * position i, because both lists are appended in the same onSuccess and removed in the same
     * delete handler.
     */
    private List<ImageItem> aLLList = new ArrayList<>();
    /**
     * Raw result of the latest pick, cleared and refilled on each pick before any compression
     * finishes.
     */
    private List<ImageItem> itemJList = new ArrayList<>();
    private List<File> aLLListFile = new ArrayList<>();
    /**
     * Image cap for the grid and the album. The album is asked for maxImgCount - aLLList.size()
     * more images, for example 4 - 1 = 3 when one image is already attached.
     */
    private int maxImgCount = 4;
    private String picPath;
    private String leixing;
    private YJJYAdapter yjjyadapter;
    /**
     * Feedback type rows from the server, shared with yjjyadapter. getSubmitinfo replaces the
     * contents in place so that the adapter sees the new rows.
     */
    private List<YJJYBean.DataBean> yjjyList = new ArrayList<>();
    /**
     * Position of the chosen row in yjjyList. It stays at -1 until a row is tapped, and getSubmit
     * returns early while it is negative.
     */
    private int index =-1;

    @Override
    protected int getLayoutId() {


        return R.layout.activity_opinion_suggestion;
    }

    @Override
    protected void initView() {
        // The adapter gets the same yjjyList instance, so the clear and addAll calls in
        // getSubmitinfo plus notifyDataSetChanged are enough to refresh it.
        yjjyadapter = new YJJYAdapter(yjjyList,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyJianyi.setLayoutManager(linearLayoutManager);
        recyJianyi.setAdapter(yjjyadapter);
        yjjyadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter highlights the row, while index keeps the position for getSubmit.
                yjjyadapter.select(position);
                index = position;
            }
        });
        //反馈类型的选择
        rgPayPop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's current checked id. A button outside these four cases leaves
                // leixing unchanged.
                switch (rgPayPop.getCheckedRadioButtonId()) {
                    case R.id.gongnneg:
                        //功能异常
                        leixing = "功能异常：功能故障或不可使用";
                        break;
                    case R.id.chanpin:
                        //产品建议
                        leixing = "产品建议：用的不爽，我有建议";
                        break;
                    case R.id.jifen:
                        //积分兑换
                        leixing = "积分兑换：积分无法兑换";
                        break;
                    case R.id.qita:
                        //其他类型
                        leixing = "其他问题";
                        break;
                }
            }
        });

        // The grid shares the aLLList instance and is given maxImgCount as its cap.
        adapter = new ImageYJJYPickerAdapter(this, aLLList, maxImgCount, 3);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new ImageYJJYPickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any cell tap opens the album-or-camera choice.
                choicePhoto();
            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                // The image and its compressed file are removed at the same position so that the
                // two lists stay paired. setImages then redraws the grid.
                aLLList.remove(position);
                aLLListFile.remove(position);
                adapter.setImages(aLLList);
            }

            @Override
            public void onItemYuLanClick(View view, String Url, int position) {

            }
        });
        //判断输入的评论个数
        editPinglun.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void initData() {
        // Loads the feedback types as soon as the screen starts, so rows are present before the
        // user can pick one.
        getSubmitinfo();

    }

    @OnClick({ R.id.btn_imgquxiao, R.id.btn_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_imgquxiao:
                // Hides the phone row. Nothing on this screen shows it again.
                rlPhone.setVisibility(View.GONE);
                break;
            case R.id.btn_tijiao:
                getSubmit();
                break;
        }
    }


    /**
     * Keeps the counter showing the current length out of 150 and trims input that goes past 150.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the whole new text so that afterTextChanged can measure it.
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = editPinglun.getSelectionStart();
            editEnd = editPinglun.getSelectionEnd();
            // The counter shows the length before any trimming. For example, 12 characters shows
            // "12/150".
            txtNumber.setText(temp.length() + "/" + 150);
            if (temp.length() > 150) {
                toast("你输入的字数已经超过了限制！");
                // Deletes from one before the cursor to the selection end, which is the character
                // just typed when the selection is collapsed. For example, typing the 151st
                // character with the cursor at 151 deletes the range 150..151.
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                // setText fires this watcher again, and it keeps trimming while the text is still
                // over 150. setSelection then puts the cursor back at the position captured before
                // the trim.
                editPinglun.setText(s);
                editPinglun.setSelection(tempSelection);
            }
        }
    };


    @SuppressLint("CheckResult")
    private void getSubmitinfo() {
        // Fetches the feedback types. Only a 200 code replaces yjjyList, so any other code or a
        // failure keeps the previous rows, and failures are only logged.
        RxHttp.postJson("/api/personl/getMessByPage")
                .asClass(YJJYBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(yjBean -> {
                    if (yjBean.getCode() == 200 ) {
                        yjjyList.clear();
                        yjjyList.addAll(yjBean.getData());
                        yjjyadapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    Log.e("liu", "error: " + throwable.getMessage());
                });


    }

    @SuppressLint("CheckResult")
    private void getSubmit() {
        // no feedback type selected yet
        if (index < 0) {
            return;
        }
        // messType comes from the chosen row's type and desc from the text box. messImg is always
        // the fixed string "1".
        RxHttp.postJson("/api/personl/saveConsMess")
                .add("messType",yjjyList.get(index).getType())
                .add("desc",editPinglun.getText().toString())
                .add("messImg","1")
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // A 200 code swaps the form for the success layout. Any other code leaves the
                    // form as it is with no message.
                    if (entity.getCode() == 200 ) {
                        scAll.setVisibility(View.GONE);
                        submitSuccess.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    Log.e("liu", "error: " + throwable.getMessage());
                });


    }


    /**
     * Album or camera. Both paths add each pick to aLLList together with its compressed file as
     * each compression finishes.
     */
    private void choicePhoto() {

        // The list position decides the source: 0 opens the album and 1 opens the camera.
        final String[] photoLists = {"相册", "相机"};
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)//设置dimss时候销毁对话框
                .asBottomList("选择图片", photoLists, null, 1, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                // Asks for only the slots that remain under maxImgCount.
                                ImagePickerUtils.toPhotoAlbum(OpinionSuggestionActivity.this,
                                        maxImgCount - aLLList.size(),
                                        new OnImagePickCompleteListener2() {
                                            @Override
                                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                itemJList.clear();
                                                itemJList.addAll(items);
                                                // Previews join the list with their compressed
                                                // file, from onSuccess.
                                                for (int i=0;i<items.size();i++){
                                                    // Each iteration captures its own item, so each
                                                    // compression callback adds the image it compressed.
                                                    ImageItem item = items.get(i);
                                                    LuBanUtils.luBan(OpinionSuggestionActivity.this, items.get(i).getPath(), picPath, new OnCompressListener() {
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
                                ImagePickerUtils.toCamera(OpinionSuggestionActivity.this, new OnImagePickCompleteListener() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        itemJList.clear();
                                        itemJList.addAll(items);
                                        // Only the first returned camera item is compressed and
                                        // added.
                                        LuBanUtils.luBan(OpinionSuggestionActivity.this, items.get(0).getPath(), picPath, new OnCompressListener() {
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


}
