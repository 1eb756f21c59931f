/*
 * Base for BaseAdapter lists that keeps the Context, the item List and a LayoutInflater made from
 * that Context; it answers count, item and id itself, so subclasses write only getView.
 */
package com.example.emptyapp.ui.home.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * GridView 适配器基类，子类只需实现 getView
 */
public abstract class BaseYqAdapter<T> extends BaseAdapter {

    protected Context ct;
    protected List<T> list;
    protected LayoutInflater inflater;

    public BaseYqAdapter(Context ct, List<T> list) {
        this.ct = ct;
        this.list = list;
        this.inflater = LayoutInflater.from(ct);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the view shows no items.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
