/*
 * Two-tab screen that pairs a MagicIndicator tab strip with a ViewPager of ShenHeFragment pages.
 * initView creates the fragment adapter over an empty list and creates the navigator. initData
 * then adds the titles, builds the indicator from them, adds the two fragments and refreshes the
 * adapter, so it needs initView to have run first. Tab 0 ("正在处理") is backed by the fragment given
 * type "2", and tab 1 ("已完成") by the one given type "1", matched by list position. Tapping a title
 * selects its page, and page events are forwarded back to the indicator.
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
import com.example.emptyapp.ui.home.mine.adapter.ShenHeFragmentAdapter;
import com.example.emptyapp.ui.home.mine.fragment.ShenHeFragment;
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

public class ShenHeActivity extends BaseActivity {

    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    @BindView(R.id.uselaw_viewpager)
    ViewPager uselawViewpager;
    /**
     * Tab titles. Their order must match the fragment order in frgList, since both are read by
     * page position.
     */
    private  List<String> mDataList = new ArrayList<>();
    /**
     * Starts empty when the adapter is built. The two fragments are added in initData, followed by
     * a refresh.
     */
    private   ArrayList<Fragment> frgList  = new ArrayList<>();
    private CommonNavigator commonNavigator;
    /**
     * Created in initView and notified at the end of initData, so it is non-null only after
     * initView.
     */
    private  ShenHeFragmentAdapter TabAdapter;

    @Override
    protected void initView() {


        //初始化指示器

          TabAdapter = new ShenHeFragmentAdapter(getSupportFragmentManager(), frgList);
        uselawViewpager.setAdapter(TabAdapter);
        commonNavigator= new CommonNavigator(this);

    }

    @Override
    protected void initData() {
        mDataList.add("正在处理");
        mDataList.add("已完成");

        // The titles are added first, so the navigator built here counts two of them.
        useMagicindicator();


        // Given type "2" and added first, so it backs tab 0.
        ShenHeFragment employeeFragment = new ShenHeFragment();
        //通过bundle传递参数
        Bundle bundle1 = new Bundle();
        bundle1.putString("type","2");
        employeeFragment.setArguments(bundle1);
        frgList.add(employeeFragment);

        // Given type "1" and added second, so it backs tab 1.
        ShenHeFragment employeeFragment1 = new ShenHeFragment();
        //通过bundle传递参数
        Bundle bundle2 = new Bundle();
        bundle2.putString("type","1");
        employeeFragment1.setArguments(bundle2);
        frgList.add(employeeFragment1);
        // Tells the pager that its two pages now exist, since the adapter was created over an
        // empty list.
        TabAdapter.notifyDataSetChanged();
    }

    public void useMagicindicator() {


        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows mDataList, so there is exactly one title view per title
                // string.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The index captured here is the page this title selects when it is tapped.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                //设置文本
                simplePagerTitleView.setText(mDataList.get(index));
                //文本大小
                simplePagerTitleView.setTextSize(16);
                //文本正常时颜色
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.tab_text));
                //文本选中后颜色
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.red));
                //点击事件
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
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below rather than
                // sizing it to the title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //指示器的模式
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //线的宽度
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                //颜色
                indicator.setColors(getResources().getColor(R.color.red));

                return indicator;
            }
        });



        // Attaches the configured navigator and binds it to the pager so swiping moves the
        // indicator.
        magicindicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicindicator, uselawViewpager);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE draws dividers only between titles, so two titles produce one gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set is transparent, so the divider acts as a 50dp spacer.
        // Overriding getIntrinsicWidth gives it that width, since the drawable has none of its
        // own.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(ShenHeActivity.this, 50);
            }
        });


        // Forwards each scroll, selection and state change to the indicator so its underline
        // follows the pager position.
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
        // This layout must contain the ids magicindicator and uselaw_viewpager, or binding fails.
        return R.layout.activity_wei_tuo;
    }




}
