/*
 * Builds the home screen: after inflating the layout and binding its views, it sets up two
 * vertical lists and then fires four independent RxHttp POST requests for banners, notices,
 * recommended articles and featured lawyers. Each response is delivered on the main thread. When
 * its code is 200, the response replaces the contents of a field list that an adapter or widget
 * already holds, and the matching view is then refreshed. initView must run before initData,
 * because the article and lawyer callbacks call notifyDataSetChanged on adapters that initView
 * creates. Header buttons open other screens, and the notice flipper only animates between onStart
 * and onStop.
 */
package com.example.emptyapp.ui.home.index;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.activity.IntegralActivity;
import com.example.emptyapp.ui.home.index.adapter.BecommendedDailyAdapter;
import com.example.emptyapp.ui.home.index.adapter.OptimizationAdapter;
import com.example.emptyapp.ui.home.index.bean.BannerBean;
import com.example.emptyapp.ui.home.index.bean.IndexLawyerBean;
import com.example.emptyapp.ui.home.index.bean.MarkBean;
import com.example.emptyapp.ui.home.index.bean.NewsDailyBean;
import com.example.emptyapp.ui.home.index.bean.NoticeBean;
import com.example.emptyapp.ui.home.study.ArticleDetailsActivity;
import com.example.emptyapp.ui.home.study.StudyActivity;
import com.example.emptyapp.ui.home.uselaw.ui.LawyerPeopleDetailActivity;
import com.example.emptyapp.ui.home.uselaw.ui.LawyerShareActivity;
import com.example.emptyapp.util.ShareUtils;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.manager.DialogManager;
import com.example.mylibrary.manager.UiManager;
import com.squareup.picasso.Picasso;
import com.stx.xhb.androidx.XBanner;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 首页
 */
public class IndexFragment extends BaseFragment {

    @BindView(R.id.banner_home)
    XBanner bannerHome;
    @BindView(R.id.btn_more)
    TextView btnMore;
    @BindView(R.id.recyclerView_tuijian)
    RecyclerView recyclerViewTuijian;
    @BindView(R.id.btn_more_youxuan)
    TextView btnMoreYouxuan;
    @BindView(R.id.recyclerView_youxuan)
    RecyclerView recyclerViewYouxuan;
    @BindView(R.id.btn_qiandao)
    ImageView btnQiandao;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.txt_gonggao)
    ViewFlipper txtGonggao;

    private View view;
    /**
     * Raw list of banner image values handed to XBanner; it is rebuilt from mBannerList each time
     * a banner response arrives.
     */
    private List mBList = new ArrayList<>();
    /**
     * Backing list for optimizationAdapter, which is given this same instance, so the response
     * callback changes it in place with clear and addAll instead of assigning a new list.
     */
    private List<IndexLawyerBean.DataBean.RecordsBean> indexLawyerBeanList = new ArrayList<>();

    private BecommendedDailyAdapter becommendedDailyAdapter;
    private OptimizationAdapter optimizationAdapter;

    private List<BannerBean.DataBean> mBannerList = new ArrayList<>();
    private List<NoticeBean.DataBean> noticeList = new ArrayList<>();
    /**
     * Backing list for becommendedDailyAdapter, updated in place like indexLawyerBeanList; item
     * click positions index straight into it.
     */
    private ArrayList<NewsDailyBean.DataBean.RecordsBean> mList = new ArrayList<>();
    private List<MarkBean> markBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_index, container, false);
        // Binding has to happen before initView, which dereferences the bound RecyclerViews
        // immediately.
        ButterKnife.bind(this, view);
        initView();
        // Requests start only after initView, so the adapters their callbacks notify already exist
        // when responses arrive.
        initData();
        return view;
    }

    @Override
    public void initData() {
        getBanner();
        getIndexLawyer();
        getIndexArt();
        getNotice();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping is tied to the fragment being started; onStop stops it again, so the notice
        // animation does not run while the fragment is stopped.
        txtGonggao.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        txtGonggao.stopFlipping();
    }

    @Override
    public void initView() {
        becommendedDailyAdapter = new BecommendedDailyAdapter(mList, getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewTuijian.setLayoutManager(manager);
        recyclerViewTuijian.setAdapter(becommendedDailyAdapter);
        // The position i is used directly as an index into mList, which matches the rows because
        // the adapter was built on that same list.
        becommendedDailyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                Map<String, Object> map = new HashMap<>();
                map.put("cmsid", mList.get(i).getCmsId());
                UiManager.switcher(getContext(),map, ArticleDetailsActivity.class);
            }
        });

        optimizationAdapter = new OptimizationAdapter(indexLawyerBeanList, getActivity());
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewYouxuan.setLayoutManager(manager1);
        recyclerViewYouxuan.setAdapter(optimizationAdapter);
        optimizationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                Map map = new HashMap();
                // The lawyer id is converted to a String by concatenating with "", whereas cmsid
                // above is stored as the getter returns it.
                map.put("lawyerId", indexLawyerBeanList.get(i).getLawyerId() + "");
                UiManager.switcher(getContext(),map, LawyerPeopleDetailActivity.class);
            }
        });
    }

    /**
     * Copies each banner's img value into mBList in order and hands the list to XBanner with the
     * item layout. It sets auto-play to 3000 ms and installs a loader that uses Picasso to fill
     * each page's image. It is called only from getBanner's success path.
     */
    public void initBanner() {
        mBList.clear();
        for (int i = 0; i < mBannerList.size(); i++) {
            mBList.add(mBannerList.get(i).getImg());
        }
        bannerHome.setBannerData(R.layout.view_banner_item, mBList);
        bannerHome.setAutoPalyTime(3000);
        bannerHome.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView view1 = view.findViewById(R.id.iv_banner);
                // model is one element of mBList; prefixing "" turns it into the String that
                // Picasso loads.
                Picasso.get().load("" + model).into(view1);
            }
        });
    }
    //轮播图
    private void getBanner() {
        // Posts with a JSON body; a 200 code replaces mBannerList and rebuilds the banner, any
        // other code leaves the banner as it was, and a failure is only logged.
        RxHttp.postJson("/api/cms/getCmsNewsByIBannerPage")
                .asClass(BannerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        mBannerList.clear();
                        mBannerList.addAll(bean.getData());
                        initBanner();
                    }
                }, throwable -> {
                    Log.e("appdev", "error: " + throwable.getMessage());
                });
    }
    //用户通知
    private void getNotice() {
        RxHttp.postJson("/api/cms/getCmsNewsByNoticePage")
                .asClass(NoticeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        noticeList.clear();
                        noticeList.addAll(bean.getData());
                        // Each notice in the new list becomes one child view of the flipper
                        // through noticeInfo.
                        noticeInfo(noticeList);
                    }
                }, throwable -> {
                    Log.e("appdev", "error: " + throwable.getMessage());
                });
    }
    //首页优选律所
    private void getIndexLawyer() {
        // Asks for page 1 with 10 records. notifyDataSetChanged sits outside the 200 check, so the
        // list is refreshed even when the code differs and then simply shows its previous
        // contents.
        RxHttp.postJson("/api/cms/getCmsNewsByPersonalPage")
                .add("current", "1")
                .add("size", "10")
                .asClass(IndexLawyerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        indexLawyerBeanList.clear();
                        indexLawyerBeanList.addAll(bean.getData().getRecords());
                    }
                    optimizationAdapter.notifyDataSetChanged();
                }, throwable -> {
                    Log.e("appdev", "error: " + throwable.getMessage());
                });
    }
    //首页推荐法律服务
    private void getIndexArt() {
        RxHttp.postJson("/api/cms/getCmsNewsByCmsPage")
                .add("current", "1")
                .add("size", "10")
                .asClass(NewsDailyBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(getActivity()))
                .doFinally(() -> DialogManager.closeLoading())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        mList.clear();
                        mList.addAll(bean.getData().getRecords());
                    }
                    Log.d("appdev", "尺寸 " + mList.size());
                    becommendedDailyAdapter.notifyDataSetChanged();
                }, throwable -> {
                    Log.e("appdev", "error: " + throwable.getMessage());
                });
    }
    //公告
    private void noticeInfo(List<NoticeBean.DataBean> list) {
        // For each notice, inflates item_filpper with no parent, puts the record's levelId as text
        // into tv_flipper and appends the view to the flipper.
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_filpper, null);
            TextView textView1 = view.findViewById(R.id.tv_flipper);
            textView1.setText("" + list.get(i).getLevelId());
            txtGonggao.addView(view);
        }
    }

    /**
     * One handler for the four header buttons, chosen by view id; an id not listed matches no case
     * and does nothing.
     */
    @OnClick({R.id.btn_more,  R.id.btn_more_youxuan, R.id.btn_qiandao, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_more: //更多法律服务
                UiManager.switcher(getContext(), StudyActivity.class);
                break;
            case R.id.btn_more_youxuan: //更多优选律所
                UiManager.switcher(getContext(), LawyerShareActivity.class);
                break;
            case R.id.btn_qiandao: //签到
                UiManager.switcher(getContext(), IntegralActivity.class);
                break;
            case R.id.btn_share://分享
                ShareUtils.showShareDialog(getContext(),"");
                break;
        }
    }

}
