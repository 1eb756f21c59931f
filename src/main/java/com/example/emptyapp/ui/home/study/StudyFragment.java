/*
 * Runs the same category-tab flow as StudyActivity, hosted in a fragment. onCreateView inflates
 * and binds the layout, builds the pager adapter on the child fragment manager and requests the
 * "news_type" dictionary. A code-200 reply clears and refills titleList, mDataList and frgList in
 * step, refreshes the adapter and attaches the navigator to the indicator and pager. The
 * subscription is tied to the view and is disposed in onDestroyView.
 */
package com.example.emptyapp.ui.home.study;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.ArtTitleBean;
import com.example.emptyapp.ui.home.study.Adapter.StudyFragmentAdapter;
import com.example.emptyapp.widget.ScaleTransitionPagerTitleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rxhttp.wrapper.param.RxHttp;

public class StudyFragment extends Fragment {
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    @BindView(R.id.uselaw_viewpager)
    ViewPager uselawViewpager;
    /**
     * Created in initView over frgList; notified after the response handler refills that list.
     */
    private StudyFragmentAdapter studyFragmentAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Tab labels for the navigator; position i labels page i of frgList.
     */
    private List<String> mDataList = new ArrayList<>();
    private ArrayList<Fragment> frgList = new ArrayList<>();
    private List<ArtTitleBean.DataBean> titleList = new ArrayList<>();
    /**
     * Root view inflated in onCreateView and returned to the host.
     */
    private View view;
    private Disposable disposable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_study, container, false);
        // Binding must come before initView, which uses uselawViewpager.
        ButterKnife.bind(this, view);
        // initView must precede initData, because the response handler uses studyFragmentAdapter
        // and commonNavigator created there.
        initView();
        initData();

        return view;
    }

    public void initView() {
        // The child fragment manager keeps each tab fragment's lifecycle nested in this
        // fragment's.
        studyFragmentAdapter = new StudyFragmentAdapter(getChildFragmentManager(), frgList);
        uselawViewpager.setAdapter(studyFragmentAdapter);
        // Called from onCreateView while the fragment is attached, so getContext has a context to
        // return.
        commonNavigator = new CommonNavigator(getContext());

    }

    public void initData() {
        getqiyeType();
    }

    /**
     * 获取新闻类型
     */
    private void getqiyeType() {
        // The reply is parsed into ArtTitleBean and delivered on the main thread, so the handler
        // can update lists and views directly.
        disposable = RxHttp.postJson("/api/dict/getDictByDictType")
                .add("dictType", "news_type")

                .asClass(ArtTitleBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // These lists are fields that outlive the view, and onCreateView can run
                        // again for the same instance; clearing all three first makes a new reply
                        // replace the tabs and keeps the lists the same length.
                        titleList.clear();
                        mDataList.clear();
                        frgList.clear();
                        titleList.addAll(bean.getData());

                        // Example: a reply with three entries yields three labels and three
                        // fragments, each with its entry's value as "type".
                        for (int i = 0; i < titleList.size(); i++) {

                            mDataList.add("" + titleList.get(i).getDictLabel());
                            StudyTabFragment fragment = new StudyTabFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("type", titleList.get(i).getDictValue());
                            fragment.setArguments(bundle);

                            frgList.add(fragment);
                        }
                        // Runs after the loop so the pager sees every page before the indicator is
                        // bound.
                        studyFragmentAdapter.notifyDataSetChanged();
                        useMagicindicator();
                    }
                }, throwable -> {
                    // On failure the lists and pages stay as they were.
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    /**
     * Same setup as in StudyActivity, but with this fragment's context for sizes and resources.
     */
    public void useMagicindicator() {
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // getCount returns 0 for a null list; otherwise one title per label.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.tab_text));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Tapping a title selects the page at the same index.
                        uselawViewpager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Fixed 30 dp underline, converted to pixels for this context's density.
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(getResources().getColor(R.color.red));
                return indicator;
            }
        });

        magicindicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magicindicator, uselawViewpager);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers appear only between titles.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                // Each divider becomes a 50 dp gap, measured with the fragment's current context.
                return UIUtil.dip2px(getContext(), 50);
            }
        });
        // Passes each pager callback to the indicator unchanged.
        uselawViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicindicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicindicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicindicator.onPageScrollStateChanged(i);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing with the view ends a request whose handler would update it; the next
        // onCreateView starts a new one.
        disposable.dispose();
    }

}
