/*
 * Backs a list in which each row shows a ListItemBean's name beside a CheckBox that mirrors its
 * select flag. Selection state lives in the beans themselves, so multipleChoose and noChoose
 * change the caller's list and then redraw through notifyDataSetChanged.
 */
package com.example.emptyapp.ui.home.uselaw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.uselaw.bean.ListItemBean;

import java.util.List;

/**
 * 多选列表：每行一个名称和一个勾选框
 */
public class ListMultipleAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied, so changes to select flags are seen by whoever owns this
     * list.
     */
    private List<ListItemBean> list;

    public ListMultipleAdapter(Context context, List<ListItemBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 切换一行的选中状态
     */
    public void multipleChoose(int position) {
        // Position must be inside the list, or List.get throws; calling this twice on the same row
        // restores its original state.
        ListItemBean bean = list.get(position);
        bean.setSelect(!bean.isSelect());
        notifyDataSetChanged();
    }

    /**
     * 全部取消选中
     */
    public void noChoose() {
        // Clears every row, including rows that are already unselected.
        for (ListItemBean bean : list) {
            bean.setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_multiple, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_multiple_name);
        CheckBox check = convertView.findViewById(R.id.cb_multiple);
        name.setText(list.get(position).getName());
        // The check state is set on every bind, because a recycled row still holds the previous
        // row's state.
        check.setChecked(list.get(position).isSelect());
        return convertView;
    }
}
