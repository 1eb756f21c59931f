/*
 * Base screen that shows two tabs, 正在处理 and 已完成, over a ViewPager, with each page built by the
 * subclass through newPage and paged by its newTabAdapter. initView creates the adapter over the
 * still-empty frgList and creates the navigator. initData then adds the titles, builds the
 * indicator, creates both pages with their type argument and refreshes the adapter. Index order
 * ties the parts together: 正在处理 sits at index 0 over the page with type "2", 已完成 sits at index 1
 * over type "1", and clicking a title selects the page at the same index.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.emptyapp.R;
import com.example.emptyapp.widget.ScaleTransitionPagerTitleView;
import com.example.mylibrary.base.BaseActivity;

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

/**
 * 我的列表：“正在处理”(type 2) 与“已完成”(type 1) 两页，每种提交一个子类
 */
public abstract class MyListTabsActivity extends BaseActivity {

    @BindView(R.id.uselaw_viewpager)
    ViewPager uselawViewpager;
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    private List<String> mDataList = new ArrayList<>();
    /**
     * Created in initView from the subclass hook while frgList is still empty; initData adds the
     * pages later and calls notifyDataSetChanged on this adapter.
     */
    private FragmentPagerAdapter TabAdapter;
    private ArrayList<Fragment> frgList = new ArrayList<>();
    /**
     * Created in initView but given its adapter and attached to magicindicator only in
     * useMagicindicator, so initView has to run first.
     */
    private CommonNavigator commonNavigator;

    /** 一页列表，参数 type 由本类设置 */
    protected abstract Fragment newPage();

    /**
     * Must return an adapter over the given pages list, which is empty at the time of this call
     * and receives its two pages afterwards.
     */
    protected abstract FragmentPagerAdapter newTabAdapter(FragmentManager fm, ArrayList<Fragment> pages);

    @Override
    protected void initView() {
        TabAdapter = newTabAdapter(getSupportFragmentManager(),frgList);
        uselawViewpager.setAdapter(TabAdapter);
        commonNavigator = new CommonNavigator(this);

    }

    @Override
    protected void initData() {
        mDataList.add("正在处理");
        mDataList.add("已完成");
        useMagicindicator();

        Fragment fzf = newPage();
        Bundle bundle = new Bundle();
        // Each page gets its own Bundle, and the string type is the only difference between the
        // two pages built here.
        bundle.putString("type", "2");
        fzf.setArguments(bundle);
        frgList.add(fzf);

        Fragment ycf = newPage();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        ycf.setArguments(bundle1);
        frgList.add(ycf);

        // Needed because the adapter was set on the ViewPager before any page had been added.
        TabAdapter.notifyDataSetChanged();
    }

    public void useMagicindicator() {
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title shows the mDataList entry at its index, in tab_text colour when idle
                // and red when selected, and a click moves the ViewPager to that same index.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.tab_text));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uselawViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY together with a 30dp line width draws a fixed-width red underline
                // instead of one sized to the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(getResources().getColor(R.color.red));
                return indicator;
            }
        });
        magicindicator.setNavigator(commonNavigator);

        // Links the indicator to the ViewPager so the highlighted title follows the page that is
        // showing.
        ViewPagerHelper.bind(magicindicator, uselawViewpager);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers appear only between titles, and each one is a transparent ColorDrawable whose
        // 50dp intrinsic width works as a gap; at density 2 this is about 100 pixels.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(MyListTabsActivity.this, 50);
            }
        });

        uselawViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicindicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicindicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicindicator.onPageScrollStateChanged(state);
            }
        });

    }
}
