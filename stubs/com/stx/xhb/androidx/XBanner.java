// Stand-in for the XBanner library (com.stx.xhb.androidx): only what this app calls.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the banner data one page at a time: each page is inflated from the given layout
 * and filled by the app's XBannerAdapter; with more than one page it moves on every
 * autoPlayTime ms (wrapping to the first) while attached to a window.
 */
public class XBanner extends FrameLayout {
    private final ViewPager viewPager;
    private final List<Object> models = new ArrayList<>();
    private int layoutResId;
    private int autoPlayTime = 5000;
    private XBannerAdapter adapter;
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % models.size());
                postDelayed(this, autoPlayTime);
            }
        }
    };

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return layoutResId == 0 ? 0 : models.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
                if (adapter != null) {
                    adapter.loadBanner(XBanner.this, models.get(position), page, position);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Pages are rebuilt whenever the data or the adapter changes.
                return POSITION_NONE;
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the pages: one per model, each inflated from layoutResId. Starts at the first page.
     */
    public void setBannerData(int layoutResId, List<?> models) {
        this.layoutResId = layoutResId;
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        rebind();
        viewPager.setCurrentItem(0, false);
        restartAutoPlay();
    }

    public void setAutoPalyTime(int autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
        restartAutoPlay();
    }

    /**
     * Sets how a page shows its model; the current pages are filled again through it.
     */
    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        rebind();
    }

    private void rebind() {
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    private void restartAutoPlay() {
        removeCallbacks(autoPlay);
        if (models.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoPlay, autoPlayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
