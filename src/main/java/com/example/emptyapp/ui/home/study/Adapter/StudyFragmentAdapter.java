/*
 * Supplies ViewPager pages as StudyTabFragment instances, each carrying the argument Bundle of the
 * fragment at the same index in the list given to the constructor. The listed fragments only hold
 * arguments and are never shown themselves.
 */
package com.example.emptyapp.ui.home.study.Adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.emptyapp.ui.home.study.StudyTabFragment;

import java.util.ArrayList;

public class StudyFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> arrayList;

    public StudyFragmentAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> arrayList) {
        super(fm);
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fragment restored by the FragmentManager can come back here instead of from getItem,
        // so its arguments are reset from the list at this position.
        StudyTabFragment fragment = (StudyTabFragment) super.instantiateItem(container, position);
        fragment.setArguments(arrayList.get(position).getArguments());
        return fragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle args = arrayList.get(position).getArguments();
        StudyTabFragment fragment = new StudyTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so changed list contents
        // appear.
        return POSITION_NONE;
    }
}
