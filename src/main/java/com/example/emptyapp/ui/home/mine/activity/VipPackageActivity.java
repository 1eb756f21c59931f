/*
 * Shows two package cards in a horizontal list above two vertical lists of benefit entries.
 * Tapping the open button on a card starts VipCenterActivity with a levelId taken from the card's
 * position. When horizontal scrolling stops, the last fully visible card decides the header text
 * and which set of Constant arrays fills each benefit list. The benefit lists are cleared and
 * rebuilt in place, then both adapters are notified, so the adapters must exist before any data
 * method runs.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.OptimizationBean;
import com.example.emptyapp.ui.home.mine.adapter.VipContentAdapter;
import com.example.emptyapp.ui.home.mine.adapter.VipTypeAdapter;
import com.example.emptyapp.ui.home.mine.bean.Constant;
import com.example.emptyapp.ui.home.mine.bean.VipTypeBGBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.manager.UiManager;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * vip活动页面
 */
public class VipPackageActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.re_vip_type)
    RecyclerView reVipType;
    @BindView(R.id.rc_vip_content)
    RecyclerView rcVipContent;
    @BindView(R.id.rc_vip_zengzhi)
    RecyclerView rcVipZengzhi;
    @BindView(R.id.vip_text)
    TextView vipText;
    /**
     * Holds exactly two cards once initData runs; the click and scroll handlers only act on
     * positions 0 and 1.
     */
    private List<VipTypeBGBean> vipTypeBGBeanList = new ArrayList<>();
    private VipTypeAdapter vipTypeAdapter;
    /**
     * mList1 backs rcVipContent through adapter1 and mList2 backs rcVipZengzhi through adapter2;
     * both lists are refilled in place whenever the selected card changes.
     */
    private List<OptimizationBean> mList1 = new ArrayList<>();
    private VipContentAdapter adapter1;
    private VipContentAdapter adapter2;
    private List<OptimizationBean> mList2 = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_package;
    }

    @Override
    protected void initView() {
        vipTypeAdapter = new VipTypeAdapter(vipTypeBGBeanList);
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(RecyclerView.HORIZONTAL);
        reVipType.setLayoutManager(mManager);
        reVipType.setAdapter(vipTypeAdapter);
        // Registers btn_kaitong_vip as the only child view whose taps reach the listener set next.
        vipTypeAdapter.addChildClickViewIds(R.id.btn_kaitong_vip);
        vipTypeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_kaitong_vip) {
                    Map<String,Object> map = new HashMap<>();
                    // Card 0 maps to levelId 1 and card 1 to levelId 2; any other position leaves
                    // the map empty, and VipCenterActivity is still opened.
                    if (position == 0) {
                        map.put("levelId",1);
                    }else if (position == 1) {
                        map.put("levelId",2);
                    }
                    UiManager.switcher(VipPackageActivity.this,map, VipCenterActivity.class);
                }
            }
        });
        reVipType.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast holds because reVipType was given a LinearLayoutManager above.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();

                    // Only a card that is fully visible selects a package; if none is, the
                    // position is RecyclerView.NO_POSITION (-1) and the header and lists stay as
                    // they were.
                    if (lastVisibleItem == 0) {
                        vipText.setText("VIP套餐权益");
                        initVipListData();
                    }else if (lastVisibleItem == 1) {
                        vipText.setText("SVIP套餐权益");
                        initSVipListData();
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        adapter1 = new VipContentAdapter(mList1);
        LinearLayoutManager mManager1 = new LinearLayoutManager(this);
        mManager1.setOrientation(RecyclerView.VERTICAL);
        rcVipContent.setLayoutManager(mManager1);
        rcVipContent.setAdapter(adapter1);

        adapter2 = new VipContentAdapter(mList2);
        LinearLayoutManager mManager2 = new LinearLayoutManager(this);
        mManager2.setOrientation(RecyclerView.VERTICAL);
        rcVipZengzhi.setLayoutManager(mManager2);
        rcVipZengzhi.setAdapter(adapter2);
    }

    @Override
    protected void initData() {
        // Cards are added in this order so position 0 is the VIP card and position 1 the SVIP
        // card, matching the levelId and header choices.
        VipTypeBGBean bean1 = new VipTypeBGBean();
        bean1.setPic(R.mipmap.vip_package);
        VipTypeBGBean bean2 = new VipTypeBGBean();
        bean2.setPic(R.mipmap.svip_package);
        vipTypeBGBeanList.add(bean1);
        vipTypeBGBeanList.add(bean2);
        // VIP content is shown first; this call notifies adapter1 and adapter2, so both must
        // already be built.
        initVipListData();
    }

    /**
     * Fills mList1 from pic, vipTitle and vipContent and mList2 from the zz arrays; each loop runs
     * to the length of its pic array, so the matching title and content arrays must be at least
     * that long or indexing throws.
     */
    private void initVipListData() {
        mList1.clear();
        mList2.clear();
        for (int i = 0; i < Constant.pic.length; i++) {
            OptimizationBean bean1 = new OptimizationBean();
            bean1.setPic(Constant.pic[i]);
            bean1.setTitle(Constant.vipTitle[i]);
            bean1.setTime(Constant.vipContent[i]);
            mList1.add(bean1);
        }

        for (int i = 0; i < Constant.zzpic.length; i++) {
            OptimizationBean bean1 = new OptimizationBean();
            bean1.setPic(Constant.zzpic[i]);
            bean1.setTitle(Constant.zzvipTitle[i]);
            bean1.setTime(Constant.zzvipContent[i]);
            mList2.add(bean1);
        }
        // Both lists are rebuilt before either adapter is told to redraw in full.
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
    }

    /**
     * Same as initVipListData with the two array sets swapped: with pic of length 3 and zzpic of
     * length 2, mList1 ends with 2 items and mList2 with 3.
     */
    private void initSVipListData() {
        mList1.clear();
        mList2.clear();
        for (int i = 0; i < Constant.zzpic.length; i++) {
            OptimizationBean bean1 = new OptimizationBean();
            bean1.setPic(Constant.zzpic[i]);
            bean1.setTitle(Constant.zzvipTitle[i]);
            bean1.setTime(Constant.zzvipContent[i]);
            mList1.add(bean1);
        }

        for (int i = 0; i < Constant.pic.length; i++) {
            OptimizationBean bean1 = new OptimizationBean();
            bean1.setPic(Constant.pic[i]);
            bean1.setTitle(Constant.vipTitle[i]);
            bean1.setTime(Constant.vipContent[i]);
            mList2.add(bean1);
        }
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
    }
}
