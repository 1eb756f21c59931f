/*
 * Shows a paged list of lawyers that can be narrowed by region and by a range of working years,
 * and opens a detail screen when a row is tapped. Every page comes from the same POST endpoint
 * through one of two loaders: getMoreLawyer sends empty year bounds, and getMoreLawyerhave sends
 * the bounds stored in nxList at index. The fields province, city, district, index and pagenum
 * hold the current filter and page. Both loaders, the load-more listener, the address picker and
 * the EventBus handler all share them. Any new filter resets pagenum to 1, so the next response
 * replaces mList instead of extending it.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.MarkBean;
import com.example.emptyapp.ui.home.index.bean.OptimizationBean;
import com.example.emptyapp.ui.home.uselaw.adapter.LawyerPeopleAdapter;
import com.example.emptyapp.ui.home.uselaw.bean.MoreLawyerBean;
import com.example.emptyapp.ui.home.uselaw.bean.NianXianBean;
import com.example.emptyapp.widget.BottomPop;
import com.example.emptyapp.widget.NXEventBackBean;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.manager.UiManager;
import com.example.mylibrary.utils.CustomToast;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class LawyerShareActivity extends BaseActivity {

    @BindView(R.id.tv_lawyer_share_one)
    TextView tvLawyerShareOne;
    @BindView(R.id.tv_lawyer_share_two)
    TextView tvLawyerShareTwo;
    @BindView(R.id.recyclerView_lawyer)
    RecyclerView recyclerViewLawyer;
    @BindView(R.id.refreshLayout_lawyer)
    SmartRefreshLayout refreshLayoutLawyer;
    @BindView(R.id.ll_quyu)
    LinearLayout llQuyu;
    @BindView(R.id.ll_nianxian)
    LinearLayout llNianxian;

    private LawyerPeopleAdapter optimizationAdapter;
    private List<OptimizationBean> optimizationBeanList = new ArrayList<>();
    private List<MarkBean> markBeanList = new ArrayList<>();
    /**
     * Empty until an address is picked, so the first requests go out with empty region fields.
     */
    private String province = "", city = "", district = "";

    /**
     * Labels shown in the year popup; their order matches nxList, so one picked position indexes
     * both lists.
     */
    private List<String> strQY = new ArrayList<>();
    /**
     * Year bounds sent as minWorkYear and maxWorkYear; filled in initView in the same order as the
     * labels in strQY.
     */
    private List<NianXianBean> nxList = new ArrayList<>();

    /**
     * Backing list handed to the adapter; the loaders clear it or append to it and then notify the
     * adapter.
     */
    private List<MoreLawyerBean.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * Page number sent as current; starts at 1 and is raised before each load-more request.
     */
    private int pagenum = 1;

    /**
     * Position in nxList of the chosen year range, or -1 while none is chosen; it decides which
     * loader runs.
     */
    private int index=-1;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs before the adapter is created below. The response is delivered through the
        // main-thread scheduler after initView returns, and by then optimizationAdapter is set.
        getMoreLawyer();
        nxList.clear();
        NianXianBean nianXianBean = new NianXianBean();
        nianXianBean.setMin("1");
        nianXianBean.setMax("3");
        NianXianBean nianXianBean1 = new NianXianBean();
        nianXianBean1.setMin("3");
        nianXianBean1.setMax("5");
        NianXianBean nianXianBean2 = new NianXianBean();
        nianXianBean2.setMin("5");
        nianXianBean2.setMax("10");
        NianXianBean nianXianBean3 = new NianXianBean();
        nianXianBean3.setMin("10");
        // The last range has only a lower bound; its max is left empty.
        nianXianBean3.setMax("");
        nxList.add(nianXianBean);
        nxList.add(nianXianBean1);
        nxList.add(nianXianBean2);
        nxList.add(nianXianBean3);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        optimizationAdapter = new LawyerPeopleAdapter(mList, this);
        recyclerViewLawyer.setLayoutManager(linearLayoutManager);
        recyclerViewLawyer.setAdapter(optimizationAdapter);
        optimizationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Map<String, String> map = new HashMap<>();
                // Position indexes mList, the same list the adapter shows; the id goes to the
                // detail screen as a string value.
                map.put("lawyerId", "" + mList.get(position).getLawyerId());
                UiManager.switcher(LawyerShareActivity.this, map, LawyerPeopleDetailActivity.class);
            }
        });
        // Only load-more is enabled; a fresh first page comes only from a filter change.
        refreshLayoutLawyer.setEnableRefresh(false);
        refreshLayoutLawyer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; the loaders lower it again when the call fails, so
                // the next load-more asks for the same page. Example: pagenum 2 becomes 3, the
                // call errors, and it drops back to 2.
                pagenum++;
                // Once a year range is chosen, later pages keep that filter.
                if(index!=-1){
                    getMoreLawyerhave();
                }else {
                    getMoreLawyer();
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lawyer_share;
    }

    @OnClick({R.id.ll_quyu, R.id.ll_nianxian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_quyu:
                selectAddress();
                break;
            case R.id.ll_nianxian:
                choiseNX();
                break;
        }
    }

    @Override
    protected void initData() {
        // Filled here, while nxList is filled in initView. A label added here without a matching
        // NianXianBean would give getList an index past the end of nxList.
        strQY.add("1-3年");
        strQY.add("3-5年");
        strQY.add("5-10年");
        strQY.add("10年以上");
    }


    //常规展示
    private void getMoreLawyer() {
        // Same endpoint and page size as getMoreLawyerhave, with both year bounds sent empty.
        RxHttp.postJson("/api/cms/getLawyerByPage").add("province", province)
                .add("city", city)
                .add("county", district)
                .add("minWorkYear", "")
                .add("maxWorkYear", "")
                .add("current", pagenum)
                .add("size", "10")
                .asClass(MoreLawyerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success or error, so the load-more footer stops either way.
                    refreshLayoutLawyer.finishLoadMore();
                })
                .subscribe(s -> {
                    if (s.getCode() == 200) {
                        // Page 1 replaces the list; this is how the first load and each new region
                        // discard the old rows.
                        if (pagenum == 1) {
                            mList.clear();
                            mList.addAll(s.getData().getRecords());
                        } else {
                            mList.addAll(s.getData().getRecords());
                            // A later page shorter than the requested size of 10 is taken as the
                            // end of the data, and a toast tells the user.
                            if (s.getData().getRecords().size() < 10) {
                                CustomToast.showToast(LawyerShareActivity.this, "数据到底了");
                            }
                        }
                        // Set on each success, so the no-data layout shows when the list ends up
                        // empty.
                        optimizationAdapter.setEmptyView(R.layout.view_no_data);
                        optimizationAdapter.notifyDataSetChanged();

                    } else {
                        // A non-200 code undoes the increment, so the same page is asked for
                        // again.
                        pagenum--;
                    }
                }, e -> {
                    pagenum--;
                    Log.e("liu", "error: " + e.getMessage());
                });
    }


    //指定年限展示
    private void getMoreLawyerhave() {
        // Reads nxList.get(index), so index must be 0 to 3 here; each caller either checks it is
        // not -1 or sets it from the event first.
        RxHttp.postJson("/api/cms/getLawyerByPage").add("province", province)
                .add("city", city)
                .add("county", district)
                .add("minWorkYear", nxList.get(index).getMin())
                .add("maxWorkYear", nxList.get(index).getMax())
                .add("current", pagenum)
                .add("size", "10")
                .asClass(MoreLawyerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    refreshLayoutLawyer.finishLoadMore();
                })
                .subscribe(s -> {
                    if (s.getCode() == 200) {
                        if (pagenum == 1) {
                            mList.clear();
                            mList.addAll(s.getData().getRecords());
                        } else {
                            mList.addAll(s.getData().getRecords());
                            if (s.getData().getRecords().size() < 10) {
                                CustomToast.showToast(LawyerShareActivity.this, "数据到底了");
                            }
                        }
                        optimizationAdapter.notifyDataSetChanged();

                    } else {
                        pagenum--;
                    }
                }, e -> {
                    pagenum--;
                    Log.e("liu", "error: " + e.getMessage());
                });
    }

    private void selectAddress() {
        // The picker opens on a fixed default region; the choice takes effect only in the listener
        // below.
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
            @Override
            public void onSelected(String... citySelected) {
                // The callback array holds province, city and district at positions 0 to 2, then a
                // code at position 3.
                province = citySelected[0];
                city = citySelected[1];
                district = citySelected[2];
                String code = citySelected[3];
                tvLawyerShareOne.setText("" + district.trim());
                // Back to page 1 so the response replaces mList; the year filter held in index is
                // kept.
                pagenum = 1;
                if(index!=-1){
                    getMoreLawyerhave();
                }else {
                    getMoreLawyer();
                }

            }
        });
    }

    private void choiseNX() {
        // The popup lists the strQY labels; isDestroyOnDismiss frees it once it closes.
        new XPopup.Builder(this).isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议设置
                .asCustom(new BottomPop(LawyerShareActivity.this, strQY, 0, 0, 6))
                .show();
    }

    @Override
    protected boolean enableEventBus() {
        // Opts in to the base activity's EventBus handling; getList is the @Subscribe method here.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getList(Object eventBusPostListBean) {
        if (eventBusPostListBean != null && eventBusPostListBean instanceof NXEventBackBean) {
            // The event code serves as the position in both strQY and nxList, so it must be 0 to
            // 3.
            tvLawyerShareTwo.setText(strQY.get(((NXEventBackBean) eventBusPostListBean).getCode()));
            index=((NXEventBackBean) eventBusPostListBean).getCode();
            // A new range resets paging and always goes through the year-filtered loader.
            pagenum = 1;
            getMoreLawyerhave();
        }
    }
}
