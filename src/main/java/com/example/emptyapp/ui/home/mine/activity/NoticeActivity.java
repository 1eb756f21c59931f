/*
 * Shows two swipeable notice tabs, one NoticeFragment per page, under a MagicIndicator strip kept
 * in step with a ViewPager. initView creates the pager adapter on frgList and the navigator.
 * initData then adds the titles, sets up the indicator and appends the pages, so it depends on
 * initView having run first. Titles and pages are paired by index, so tapping title 1 shows page
 * 1.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.adapter.NoticeFragmentAdapter;
import com.example.emptyapp.ui.home.mine.fragment.NoticeFragment;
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

//通知
public class NoticeActivity extends BaseActivity {

    /**
     * Assigned by NoticeActivity_ViewBinding along with uselawViewpager; both are null before
     * binding and after unbind.
     */
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    private CommonNavigator commonNavigator;

    @BindView(R.id.uselaw_viewpager)
    ViewPager uselawViewpager;
    /**
     * Built in initView over frgList while that list is still empty; initData notifies it once the
     * pages exist.
     */
    private NoticeFragmentAdapter TabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;

    }

    @Override
    protected void initView() {
        TabAdapter = new NoticeFragmentAdapter(getSupportFragmentManager(), frgList);
        uselawViewpager.setAdapter(TabAdapter);
        commonNavigator = new CommonNavigator(this);

    }

    @Override
    protected void initData() {
        // Two titles mean two tabs. Their order must match the pages added below.
        mDataList.add("支付助理");
        mDataList.add("在线客服");

        useMagicindicator();

        // Both pages are NoticeFragment instances created without arguments, so nothing set here
        // tells the two tabs apart.
        for (int i = 0; i < 2; i++) {
            NoticeFragment fragment = new NoticeFragment();
            frgList.add(fragment);
        }

        // Tells the pager that frgList now holds two pages instead of none.
        TabAdapter.notifyDataSetChanged();


    }

    /**
     * Initialized at construction, before any lifecycle callback, so frgList exists when initView
     * passes it to the adapter.
     */
    private List<String> mDataList = new ArrayList<>();
    private ArrayList<Fragment> frgList = new ArrayList<>();

    public void useMagicindicator() {
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mDataList's size, which is 2 after initData.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is 16 in size, tab_text when idle and red when selected. Because
                // index is final, its click listener moves the pager to that position.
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
                // The underline is a fixed 30dp, converted to pixels, whatever the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(getResources().getColor(R.color.red));
                return indicator;
            }
        });
        magicindicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicindicator, uselawViewpager);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers appear only between titles, so two titles give one gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // This unpainted ColorDrawable is transparent, so it only adds space: 50dp converted to
        // pixels through getIntrinsicWidth.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(NoticeActivity.this, 50);
            }
        });
        // Forwards each pager callback to the indicator, so swipes move the underline and recolor
        // the titles.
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
