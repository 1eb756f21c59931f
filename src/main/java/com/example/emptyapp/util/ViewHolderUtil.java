/*
 * Looks up child views of a list row, caching each lookup in a SparseArray stored as the row's tag
 * so that later binds of a recycled row skip findViewById.
 */
package com.example.emptyapp.util;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表 convertView 中子控件的缓存查找
 */
public class ViewHolderUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // The row's tag is reserved for this cache; any other tag object makes this cast throw
        // ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        // A missing id stores null, so it is searched again on the next call.
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        // Unchecked cast: the requested type must match the actual view.
        return (T) childView;
    }
}
