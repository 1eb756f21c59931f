/*
 * Shows two pages of EntrustFragment in a ViewPager under a MagicIndicator tab strip whose titles
 * come from mDataList. initView attaches the adapter over frgList and creates the navigator.
 * initData then fills the titles, builds the tab strip through useMagicindicator, adds one
 * fragment per title with its own "type" argument, and calls notifyDataSetChanged. Pager scrolls
 * are passed on to the indicator so the underline and title colours follow swipes. A tap on a
 * title moves the pager to that page.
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
import com.example.emptyapp.ui.home.mine.adapter.EntrustFragmentAdapter;
import com.example.emptyapp.ui.home.mine.fragment.EntrustFragment;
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

public class EntrustActivity extends BaseActivity {

    @BindView(R.id.uselaw_viewpager)
    ViewPager uselawViewpager;
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    /**
     * Tab titles by position: entry i labels page i, so its order must match the order fragments
     * are added to frgList.
     */
    private List<String> mDataList = new ArrayList<>();
    private EntrustFragmentAdapter TabAdapter;
    /**
     * Handed to the adapter in initView while still empty, and filled only later in initData.
     */
    private ArrayList<Fragment> frgList = new ArrayList<>();
    /**
     * Created in initView and configured in useMagicindicator, so initView must run before
     * initData.
     */
    private CommonNavigator commonNavigator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrust;
    }

    @Override
    protected void initView() {
        TabAdapter = new EntrustFragmentAdapter(getSupportFragmentManager(),frgList);
        uselawViewpager.setAdapter(TabAdapter);
        commonNavigator = new CommonNavigator(this);

    }

    @Override
    protected void initData() {
        // The first title pairs with the first fragment added below (type "2"), and the second
        // with the second (type "1").
        mDataList.add("正在处理");
        mDataList.add("已委托");
        // Runs before any fragment is added; the tab count comes from mDataList, so the tab strip
        // is correct even while frgList is empty.
        useMagicindicator();

        // Each fragment gets its own Bundle, so the two pages differ only by the "type" string
        // they receive.
        EntrustFragment fzf = new EntrustFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        fzf.setArguments(bundle);
        frgList.add(fzf);

        EntrustFragment ycf = new EntrustFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        ycf.setArguments(bundle1);
        frgList.add(ycf);

        // Both fragments were added after the adapter was set, so the pager is told its data has
        // changed.
        TabAdapter.notifyDataSetChanged();



    }

    public void useMagicindicator() {
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs instead of failing.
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
                    public void onClick(View v) {
                        // A tap on the title at index 1 calls setCurrentItem(1), and the pager
                        // then reports the change back to the indicator.
                        uselawViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the underline has the fixed width set on the next line (30 dp
                // converted to pixels), whatever the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(getResources().getColor(R.color.red));
                return indicator;
            }
        });
        magicindicator.setNavigator(commonNavigator);

        // Links the indicator to the pager's scroll events.
        ViewPagerHelper.bind(magicindicator, uselawViewpager);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // With SHOW_DIVIDER_MIDDLE a divider is drawn only between titles, so the two tabs get one
        // gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set is transparent, so this divider only adds a 50 dp
        // space between the titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(EntrustActivity.this, 50);
            }
        });

        // Forwards each scroll offset, selection and scroll-state change from the pager straight
        // to the indicator.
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
