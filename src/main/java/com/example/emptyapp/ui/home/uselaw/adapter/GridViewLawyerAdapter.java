/*
 * Fills a grid with lawyer detail field entries; each cell is an item_gridview_lawyer view whose
 * txt_mark text is the entry's dictLabel.
 */
package com.example.emptyapp.ui.home.uselaw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.adapter.BaseYqAdapter;
import com.example.emptyapp.ui.home.uselaw.bean.LawyerDetailBean;
import com.example.emptyapp.util.ViewHolderUtil;

import java.util.List;

public class GridViewLawyerAdapter extends BaseYqAdapter<LawyerDetailBean.DataBean.FieldsBean> {
    /**
     * Overwritten on each getView call, so it only refers to the label of the most recently bound
     * cell.
     */
    private TextView name;

    public GridViewLawyerAdapter(Context context, List<LawyerDetailBean.DataBean.FieldsBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when the grid offers none to reuse; a recycled view keeps its
        // layout and only its text is replaced.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_gridview_lawyer, null, false);
        }
        this.name = ViewHolderUtil.get(convertView, R.id.txt_mark);
        this.name.setText(this.list.get(position).getDictLabel());
        return convertView;
    }
}
