/*
 * Shows two swipeable tabs of lawyer-letter lists, each page a LawyerLetFragment, under a
 * MagicIndicator title strip kept in step with a ViewPager. initView creates the pager adapter
 * over frgList and the navigator. initData then fills the title list, configures the indicator and
 * appends the two fragments, so initView must run first or those calls hit null fields. Titles in
 * mDataList and pages in frgList are paired by position, so tab index 0 selects fragment 0.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.adapter.LawyerLetFragmentAdapter;
import com.example.emptyapp.ui.home.mine.fragment.LawyerLetFragment;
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

//律师函
public class MineLawyerLetterActivity extends BaseActivity {

    /**
     * Assigned by MineLawyerLetterActivity_ViewBinding; like uselawViewpager, it is null before
     * binding and again after unbind.
     */
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    private CommonNavigator commonNavigator;
    @BindView(R.id.uselaw_viewpager)
    ViewPager uselawViewpager;
    /**
     * Created in initView from frgList; initData calls notifyDataSetChanged on it once the pages
     * have been added.
     */
    private LawyerLetFragmentAdapter TabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mylawyer_letter;
    }

    @Override
    protected void initView() {
        // frgList is still empty at this point and is filled later in initData, which is why that
        // method notifies the adapter.
        TabAdapter = new LawyerLetFragmentAdapter(getSupportFragmentManager(), frgList);
        uselawViewpager.setAdapter(TabAdapter);
        commonNavigator = new CommonNavigator(this);

    }

    @Override
    protected void initData() {
        // Two titles give the navigator a count of 2. They must stay in the same order as the
        // fragments added below, because index 0 here labels page 0 there.
        mDataList.add("正在处理");
        mDataList.add("已完成");

        // Runs after the titles are added, because the navigator asks getCount and getTitleView
        // for tabs once it is attached to the indicator.
        useMagicindicator();

        // The page at index 0 gets argument "type" = "2" and the page at index 1 gets "type" =
        // "1". This is the only thing that makes the two LawyerLetFragment instances differ.
        LawyerLetFragment fragment = new LawyerLetFragment();
        Bundle bundleding = new Bundle();
        bundleding.putString("type","2");
        fragment.setArguments(bundleding);
        frgList.add(fragment);

        LawyerLetFragment fragment1 = new LawyerLetFragment();
        Bundle bundleding1 = new Bundle();
        bundleding1.putString("type","1");
        fragment1.setArguments(bundleding1);
        frgList.add(fragment1);

        TabAdapter.notifyDataSetChanged();


    }

    /**
     * Field initializers run when the activity is constructed, before any lifecycle callback, so
     * both lists already exist when initView hands frgList to the adapter.
     */
    private List<String> mDataList = new ArrayList<>();
    private ArrayList<Fragment> frgList = new ArrayList<>();

    /**
     * Configures the navigator's adapter, attaches the navigator to the indicator, binds the
     * indicator to the pager, and then adjusts title spacing and page-change forwarding.
     */
    public void useMagicindicator() {
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mDataList.size() is the tab count, so the two titles added in initData give two
                // tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is 16 in size and shifts from tab_text to red as its tab becomes
                // selected. Because index is final, a tap on a title moves the pager to that same
                // position.
                ScaleTransitionPagerTitleView colorFlipPagerTitle = new ScaleTransitionPagerTitleView(context);
                colorFlipPagerTitle.setText(mDataList.get(index));
                colorFlipPagerTitle.setTextSize(16);
                colorFlipPagerTitle.setNormalColor(getResources().getColor(R.color.tab_text));
                colorFlipPagerTitle.setSelectedColor(getResources().getColor(R.color.red));
                colorFlipPagerTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        uselawViewpager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the underline a fixed 30dp, converted to pixels for this
                // screen, however wide the title text is.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(getResources().getColor(R.color.red));
                return indicator;
            }
        });
        magicindicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicindicator, uselawViewpager);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE draws dividers only between titles, so two titles get exactly one
        // gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set is transparent, so the divider only adds space. Its
        // width comes from the overridden getIntrinsicWidth: 50dp converted to pixels.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(MineLawyerLetterActivity.this, 50);
            }
        });
        // Passes every pager callback on to the indicator, so the underline and title colors
        // follow swipes as well as taps.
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
