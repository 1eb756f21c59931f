/*
 * Shows a searchable list of contracts fetched from the server and filtered by contract type and
 * by industry. initData loads the list with no filters chosen yet and fetches all dictionary
 * types, keeping the dictType keys whose dictId is 19 (type) and 20 (industry). Tapping the type
 * or industry label fetches that dictionary's entries, fills a label list and a matching entry
 * list in step, and opens a choice dialog. The goBack EventBus handlers take an HTEventBackBean or
 * HYEventBackBean code, use it as an index into those entry lists to set the filter value, and
 * rerun the query. Pressing Enter in the search box also reruns it, and tapping a row opens
 * AgreementDetailActivity with that record.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.DicTypeItemBean;
import com.example.emptyapp.ui.home.mine.bean.DictTypeBean;
import com.example.emptyapp.ui.home.uselaw.adapter.AgreementAdapter;
import com.example.emptyapp.ui.home.uselaw.adapter.ListMultipleAdapter;
import com.example.emptyapp.ui.home.uselaw.adapter.NewServiceTaskAdapter;
import com.example.emptyapp.ui.home.uselaw.bean.AgreementBean;
import com.example.emptyapp.ui.home.uselaw.bean.ListItemBean;
import com.example.emptyapp.ui.home.uselaw.bean.NewCreateService;
import com.example.emptyapp.util.MyDialogManager;
import com.example.emptyapp.widget.ChoiseListPopwindow;
import com.example.emptyapp.widget.HTEventBackBean;
import com.example.emptyapp.widget.HYEventBackBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.CustomToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * Implements OnKeyListener only for the search box, which initView registers in onKey.
 */
public class AgreementActivity extends BaseActivity implements View.OnKeyListener {

    @BindView(R.id.iv_agreement_left)
    ImageView ivAgreementLeft;
    @BindView(R.id.edt_agreement_search)
    EditText edtAgreementSearch;
    @BindView(R.id.tv_agreement_type)
    TextView tvAgreementType;
    @BindView(R.id.tv_agreement_trade)
    TextView tvAgreementTrade;
    @BindView(R.id.rv_agreement)
    RecyclerView rvAgreement;
    @BindView(R.id.refreshLayout_agreement)
    SmartRefreshLayout refreshLayoutAgreement;
    private TextView tvClickNum;
    private PopupWindow popupWindow;
    private ListMultipleAdapter listAdapter;
    private ChoiseListPopwindow mChoisePopwindow;
    private NewCreateService createService;
    private NewServiceTaskAdapter Adapter;
    private View popView;
    private AgreementAdapter adapter;
    /**
     * Dictionary keys taken from getTypeAll and sent as dictType; they stay null until that
     * request succeeds, so a tap on a label before then asks for entries with a null key.
     */
    private String type;
    private String hy;
    /**
     * Chosen dictValue filters sent to getList; both are null until the user picks one, so the
     * first load applies no type or industry filter.
     */
    private String typeName;
    private String hyName;
    /**
     * Sent as current with size 10; load-more is turned off and nothing here changes it, so every
     * query asks for the first page.
     */
    private int page = 1;
    private List<DictTypeBean.DataBean> typeList = new ArrayList<>();
    /**
     * types and hys hold the labels shown in the choice dialogs, in the same order as the entries
     * in typesList and hysList.
     */
    private List<String> types = new ArrayList<>();
    private List<String> hys = new ArrayList<>();
    private List<DicTypeItemBean.DataBean> typesList = new ArrayList<>();
    private List<DicTypeItemBean.DataBean> hysList = new ArrayList<>();
    /**
     * The adapter is built on this list and getList clears and refills it in place, so the two
     * stay the same object.
     */
    private List<AgreementBean.DataBean.RecordsBean> data = new ArrayList<>();

    private List<NewCreateService> list = new ArrayList<>();

    /**
     * Rows of the multi-select popup; ListMultipleAdapter changes their selected flags, and the
     * confirm button counts them.
     */
    private List<ListItemBean> mDate = new ArrayList<>();

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    /**
     * bean.getCode() is used as an index into typesList, so it must be a position from the most
     * recent getType response. An out-of-range code throws. The query keeps the current industry
     * filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goBack(HTEventBackBean bean) {
        tvAgreementType.setText(bean.getName());
        typeName = typesList.get(bean.getCode()).getDictValue();
        getList(typeName, hyName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goBack(HYEventBackBean bean) {
        tvAgreementTrade.setText(bean.getName());
        hyName = hysList.get(bean.getCode()).getDictValue();
        getList(typeName, hyName);
    }

    @Override
    protected void initView() {
        super.initView();
        edtAgreementSearch.setOnKeyListener(this);
        // Load-more is disabled because getList replaces the list contents instead of appending a
        // page.
        refreshLayoutAgreement.setEnableLoadMore(false);
        adapter = new AgreementAdapter(data);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvAgreement.setLayoutManager(manager);
        rvAgreement.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            // One map is shared by all clicks; each click overwrites the "data" entry before
            // switching screens.
            private Map<String, Object> map = new HashMap<>();

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is used directly as an index into data, which is the list the
                // adapter displays.
                map.put("data", data.get(position));
                UiManager.switcher(AgreementActivity.this, map, AgreementDetailActivity.class);
            }

        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Both requests run at once; the list query goes out with typeName and hyName still null,
        // while getTypeAll fills type and hy for later label taps.
        getList(typeName, hyName);
        getTypeAll();

    }


    @OnClick({R.id.iv_agreement_left, R.id.tv_agreement_type, R.id.tv_agreement_trade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_agreement_left:
                this.finish();
                break;
            case R.id.tv_agreement_type:
                getType();
                break;
            case R.id.tv_agreement_trade:
                getHy();
                break;
        }
    }

    /**
     * Fetches every dictionary type and picks the type key (dictId 19) and the industry key
     * (dictId 20). If several entries share an id the last one wins; if none matches, the key
     * stays null. Failures are only logged.
     */
    private void getTypeAll() {
        RxHttp.postJson("/api/dict/getDictTypes")
                .asClass(DictTypeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Appends without clearing, so typeList grows if this method runs again;
                        // the key scan still gives the same result.
                        typeList.addAll(bean.getData());
                        for (int i = 0; i < typeList.size(); i++) {
                            if (typeList.get(i).getDictId() == 19) {
                                type = typeList.get(i).getDictType();
                            }
                            if (typeList.get(i).getDictId() == 20) {
                                hy = typeList.get(i).getDictType();
                            }
                        }
                    }
                }, e -> {
                    Log.e("dev", "error: " + e.getMessage());
                });
    }

    /**
     * Loads the entries of the type dictionary and opens the choice dialog with their labels; any
     * response code other than 200 does nothing, and errors are only logged.
     */
    private void getType() {
        RxHttp.postJson("/api/dict/getDictByDictType")
                .add("dictType", type)
                .asClass(DicTypeItemBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Both lists are rebuilt together so that position i in types matches
                        // entry i in typesList, which goBack relies on.
                        types.clear();
                        typesList.clear();
                        typesList.addAll(bean.getData());
                        for (int i = 0; i < bean.getData().size(); i++) {
                            types.add(bean.getData().get(i).getDictLabel());
                        }
                        // choiceType 1 marks the type dialog, and getHy passes 2 for the industry
                        // dialog.
                        choicePop(tvAgreementType, types, 1);
                    }
                }, e -> {
                    Log.e("dev", "error: " + e.getMessage());
                });

    }

    /**
     * Same as getType but for the industry dictionary; hys and hysList are rebuilt together so
     * that a dialog position maps to the same index in hysList.
     */
    private void getHy() {
        RxHttp.postJson("/api/dict/getDictByDictType")
                .add("dictType", hy)
                .asClass(DicTypeItemBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        hys.clear();
                        hysList.clear();
                        hysList.addAll(bean.getData());
                        for (int i = 0; i < bean.getData().size(); i++) {
                            hys.add(bean.getData().get(i).getDictLabel());
                        }
                        choicePop(tvAgreementTrade, hys, 2);
                    }
                }, e -> {
                    Log.e("dev", "error: " + e.getMessage());
                });

    }

    private void choicePop(View view, List<String> list, int choiceType) {
        MyDialogManager.showChoiceDialog(AgreementActivity.this, view, list, choiceType);
    }

    /**
     * Queries one page of contracts with the trimmed search text and the two filter values. The
     * loading dialog opens on subscribe, and doFinally closes it after both success and error.
     * Only code 200 changes the list; other codes leave it as it was with no message.
     */
    private void getList(String typeValue, String hyValue) {
        RxHttp.postJson("/api/contract/getContractByPage")
                .add("param", edtAgreementSearch.getText().toString().trim())
                .add("contractType", typeValue)
                .add("contractIndustry", hyValue)
                .add("current", page)
                .add("size", "10")
                .asClass(AgreementBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Clearing before adding makes each query replace the shown rows; a
                        // response with zero records then shows the view_no_data layout set just
                        // below.
                        data.clear();
                        data.addAll(bean.getData().getRecords());
                        adapter.setEmptyView(R.layout.view_no_data);
                        adapter.setNewInstance(data);
                        adapter.notifyDataSetChanged();
                    }
                }, e -> {
                    CustomToast.showToast(this, "请求失败，请稍后重试");
                    Log.e("dev", "error: " + e.getMessage());
                });
    }

    /**
     * 设置合同类型多选PopupWindow
     */
    private void showCouponsPop() {
        //加载视图
        popView = LayoutInflater.from(this).inflate(R.layout.pop_hetong, null);
        Button queding = popView.findViewById(R.id.queding);
        Button quxiao =  popView.findViewById(R.id.quxiao);
        ListView recyhetong =  popView.findViewById(R.id.recy_hetong);
        listAdapter = new ListMultipleAdapter(this, mDate);
        recyhetong.setAdapter(listAdapter);
        // getType refreshes types and typesList and opens the single-choice dialog; the ListView
        // rows here come from mDate.
        getType();
        //ListView item设置点击事件
        recyhetong.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //改变list的状态 并同步在adapter中
                listAdapter.multipleChoose(position);

            }
        });

        queding.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Counts the selected rows; with three selected the label becomes "已选3项". With
                // none selected the popup stays open.
                int num = 0;
                for (ListItemBean bean : mDate) {
                    if (bean.isSelect()) {
                        num += 1;
                    }
                }
                if (num > 0) {
                    tvAgreementType.setText("已选" + num + "项");
                    popupWindow.dismiss();
                }
            }
        });


        quxiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears every selection before resetting the label, so reopening starts empty.
                listAdapter.noChoose();
                tvAgreementType.setText("类型");
                popupWindow.dismiss();
            }
        });
        //初始化PopupWindow
        popupWindow = new PopupWindow(popView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindows弹出模式
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //点击外部时是否关闭popupwindow
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Taps outside are not set to close the popup, so it is meant to close through the confirm
        // or cancel buttons.
        popupWindow.setOutsideTouchable(false);
        //关闭popupwindow时调用
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复原本的透明度
                backgroundAlpha(1f);
            }
        });
        //popupWindows弹出时背景黑色（半透明）
        backgroundAlpha(0.7f);
        // Drops the popup below the type label, aligned to its start.
        popupWindow.showAsDropDown(tvAgreementType, 0, 0, Gravity.BOTTOM);


    }

    //设置窗口背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just the area behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter in the search box reruns the query with the current filters, once per press (on
        // key-down). Returning true consumes the key, and every other key passes through.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                getList(typeName, hyName);
            }
            return true;
        }
        return false;
    }
}
