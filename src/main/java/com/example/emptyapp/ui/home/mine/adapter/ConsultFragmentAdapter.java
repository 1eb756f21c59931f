/*
 * Supplies a ViewPager with MineConsultFragment pages, one for each entry in a list that the
 * caller passes in. Each list entry is used only as the source of its page's argument Bundle.
 * getItem builds a new page from those arguments, and instantiateItem copies them onto whichever
 * fragment the FragmentManager returns. Because getItemPosition answers POSITION_NONE, every page
 * is rebuilt when notifyDataSetChanged is called.
 */
package com.example.emptyapp.ui.home.mine.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.example.emptyapp.ui.home.mine.fragment.MineConsultFragment;

import java.util.ArrayList;

public class ConsultFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> arrayList;

    public ConsultFragmentAdapter(FragmentManager fm, ArrayList<Fragment> arrayList) {
        super(fm);
        this.arrayList = arrayList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast requires every fragment this pager's manager returns to be a
        // MineConsultFragment.
        MineConsultFragment fragment = (MineConsultFragment) super.instantiateItem(container, position);
        Bundle args = arrayList.get(position).getArguments();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = arrayList.get(position).getArguments();
        MineConsultFragment fragment = new MineConsultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        return arrayList != null ? arrayList.size() : 0;
    }

    // 返回POSITION_NONE，使notifyDataSetChanged时重新创建页面
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
