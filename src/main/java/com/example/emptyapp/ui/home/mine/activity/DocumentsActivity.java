/*
 * Fills in MyListTabsActivity for written documents with its own layout, a DocumentFragment for
 * each page and a DocumentFragmentAdapter over the page list; newPage returns a new instance on
 * every call, so pages never share a fragment.
 */
package com.example.emptyapp.ui.home.mine.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.adapter.DocumentFragmentAdapter;
import com.example.emptyapp.ui.home.mine.fragment.DocumentFragment;

import java.util.ArrayList;

/**
 * 我的代写文书：“正在处理”(type 2) 与“已完成”(type 1) 两个列表
 */
public class DocumentsActivity extends MyListTabsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_documents;
    }

    @Override
    protected Fragment newPage() {
        return new DocumentFragment();
    }

    @Override
    protected FragmentPagerAdapter newTabAdapter(FragmentManager fm, ArrayList<Fragment> pages) {
        return new DocumentFragmentAdapter(fm, pages);
    }
}
