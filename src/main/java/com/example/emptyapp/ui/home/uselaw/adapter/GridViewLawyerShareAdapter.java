/*
 * Uses the same cell layout and binding as GridViewLawyerAdapter, but takes the field entries of a
 * MoreLawyerBean record; each cell shows the entry's dictLabel in txt_mark.
 */
package com.example.emptyapp.ui.home.uselaw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.adapter.BaseYqAdapter;
import com.example.emptyapp.ui.home.uselaw.bean.MoreLawyerBean;
import com.example.emptyapp.util.ViewHolderUtil;

import java.util.List;

public class GridViewLawyerShareAdapter extends BaseYqAdapter<MoreLawyerBean.DataBean.RecordsBean.FieldsBean> {
    private TextView name;

    public GridViewLawyerShareAdapter(Context context, List<MoreLawyerBean.DataBean.RecordsBean.FieldsBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is nothing to recycle, so a fresh cell is inflated
        // without a parent; otherwise the existing cell just gets a new label.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_gridview_lawyer, null, false);
        }
        this.name = ViewHolderUtil.get(convertView, R.id.txt_mark);
        this.name.setText(this.list.get(position).getDictLabel());
        return convertView;
    }
}
