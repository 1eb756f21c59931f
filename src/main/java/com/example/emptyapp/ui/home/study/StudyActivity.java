/*
 * Builds a tabbed screen of news categories. initView installs a pager adapter over the empty
 * frgList and creates a navigator, then initData requests the "news_type" dictionary. On a
 * code-200 reply each entry adds a label to mDataList and, to frgList, a StudyTabFragment whose
 * "type" argument is the entry's value. The adapter is then refreshed and useMagicindicator
 * attaches the navigator to the indicator and pager. The request is disposed in onDestroy.
 */
package com.example.emptyapp.ui.home.study;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.ArtTitleBean;
import com.example.emptyapp.ui.home.study.Adapter.StudyFragmentAdapter;
import com.example.emptyapp.widget.ScaleTransitionPagerTitleView;
import com.example.mylibrary.base.BaseActivity;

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

public class StudyActivity extends BaseActivity {
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    @BindView(R.id.uselaw_viewpager)
    ViewPager uselawViewpager;
    /**
     * Created in initView with frgList; the response handler calls notifyDataSetChanged after
     * filling that list.
     */
    private StudyFragmentAdapter studyFragmentAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Tab labels read by the navigator adapter's getCount and getTitleView; position i labels page
     * i of frgList.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Page fragments, one per label, in the same order as mDataList.
     */
    private ArrayList<Fragment> frgList = new ArrayList<>();
    /**
     * Category entries from the dictionary reply, the source of both labels and "type" values.
     */
    private List<ArtTitleBean.DataBean> titleList = new ArrayList<>();
    private Disposable disposable;


    @Override
    protected void initView() {

        // The adapter is installed while frgList is empty; pages appear once the response handler
        // fills the list.
        studyFragmentAdapter = new StudyFragmentAdapter(getSupportFragmentManager(), frgList);
        uselawViewpager.setAdapter(studyFragmentAdapter);
        // The navigator gets its adapter and is attached only in useMagicindicator, after the
        // labels exist.
        commonNavigator = new CommonNavigator(this);
    }


    @Override
    protected void initData() {
        getqiyeType();
    }

    /**
     * 获取新闻类型
     */
    private void getqiyeType() {
        // Parsing into ArtTitleBean and observing on the main thread let the handler change lists
        // and views directly.
        disposable = RxHttp.postJson("/api/dict/getDictByDictType")
                .add("dictType", "news_type")

                .asClass(ArtTitleBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        titleList.addAll(bean.getData());

                        // Example: a reply with two entries yields two labels and two fragments
                        // whose "type" arguments are the two values, in reply order.
                        for (int i = 0; i < titleList.size(); i++) {

                            mDataList.add("" + titleList.get(i).getDictLabel());
                            StudyTabFragment fragment = new StudyTabFragment();
                            Bundle bundle = new Bundle();
                            // The entry's value, not its label, is what StudyTabFragment sends as
                            // its "type" request parameter.
                            bundle.putString("type", titleList.get(i).getDictValue());
                            fragment.setArguments(bundle);

                            frgList.add(fragment);
                        }
                        // Runs after the loop so the pager sees every page before
                        // useMagicindicator binds the indicator to it.
                        studyFragmentAdapter.notifyDataSetChanged();
                        useMagicindicator();
                    }
                }, throwable -> {
                    // On failure nothing is added, so the pager stays empty and the navigator is
                    // never attached.
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    /**
     * Gives the navigator an adapter over mDataList, attaches it to the indicator, links indicator
     * and pager, and sets title spacing; it is called from the response handler once labels exist.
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
                // Each title is built from its label at the same index, 16 sp, with the tab_text
                // colour normally and red when selected.
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.tab_text));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Tapping title index selects the page at the same index, which relies on
                        // mDataList and frgList being filled in step.
                        uselawViewpager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY gives the underline a fixed 30 dp width, converted to pixels for
                // this context's density.
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(getResources().getColor(R.color.red));
                return indicator;
            }
        });

        magicindicator.setNavigator(commonNavigator);

        // Links the indicator to the pager so the two move together.
        ViewPagerHelper.bind(magicindicator, uselawViewpager);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // SHOW_DIVIDER_MIDDLE draws a divider only between titles, not before the first or after
        // the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The drawable reports a 50 dp intrinsic width, so each divider becomes a 50 dp gap
        // between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(StudyActivity.this, 50);
            }
        });
        // Passes each pager callback to the indicator with its arguments unchanged.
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
    protected int getLayoutId() {
        return R.layout.activity_study;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the category request so its handler cannot run after the activity is destroyed.
        disposable.dispose();
    }


}
