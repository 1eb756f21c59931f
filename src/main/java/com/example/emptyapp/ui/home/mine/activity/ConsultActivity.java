/*
 * Fills in MyListTabsActivity for consultations with its own layout, a MineConsultFragment for
 * each page and a ConsultFragmentAdapter over the page list; newPage returns a new instance on
 * every call, so pages never share a fragment.
 */
package com.example.emptyapp.ui.home.mine.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.adapter.ConsultFragmentAdapter;
import com.example.emptyapp.ui.home.mine.fragment.MineConsultFragment;

import java.util.ArrayList;

/**
 * 我的咨询：“正在处理”(type 2) 与“已完成”(type 1) 两个列表
 */
public class ConsultActivity extends MyListTabsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consult;
    }

    @Override
    protected Fragment newPage() {
        return new MineConsultFragment();
    }

    @Override
    protected FragmentPagerAdapter newTabAdapter(FragmentManager fm, ArrayList<Fragment> pages) {
        return new ConsultFragmentAdapter(fm, pages);
    }
}
