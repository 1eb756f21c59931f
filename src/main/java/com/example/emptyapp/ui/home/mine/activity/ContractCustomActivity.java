/*
 * Fills in MyListTabsActivity for contract customization with its own layout, a
 * ContractCusFragment for each page and a ContractCusFragmentAdapter over the page list; newPage
 * returns a new instance on every call, so pages never share a fragment.
 */
package com.example.emptyapp.ui.home.mine.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.adapter.ContractCusFragmentAdapter;
import com.example.emptyapp.ui.home.mine.fragment.ContractCusFragment;

import java.util.ArrayList;

/**
 * 我的合同定制：“正在处理”(type 2) 与“已完成”(type 1) 两个列表
 */
public class ContractCustomActivity extends MyListTabsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_custom;
    }

    @Override
    protected Fragment newPage() {
        return new ContractCusFragment();
    }

    @Override
    protected FragmentPagerAdapter newTabAdapter(FragmentManager fm, ArrayList<Fragment> pages) {
        return new ContractCusFragmentAdapter(fm, pages);
    }
}
