/*
 * A list adapter that binds each string to tv_txt and styles one selected row differently from the
 * rest. The selected row is drawn at 16 in black, and all others at 12 in tab_text.
 */
package com.example.emptyapp.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;

import java.util.List;

public class PopBottomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int num = -1;
    private TextView tvTxt;
    private Context context;

    public PopBottomAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Only stores the index, so the caller must refresh the rows to show the change, as BottomPop
     * does with notifyDataSetChanged. Passing -1 clears the highlight.
     */
    public void select(int lastClickedPosition) {
        this.num = lastClickedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        tvTxt = holder.findView(R.id.tv_txt);

        // For example, after select(2), only the row at position 2 takes the larger black style.
        if (holder.getPosition() == num) {
            tvTxt.setText(s);
            tvTxt.setTextSize(16);
            tvTxt.setTextColor(context.getResources().getColor(R.color.black));

        } else {
            tvTxt.setText(s);
            tvTxt.setTextSize(12);
            tvTxt.setTextColor(context.getResources().getColor(R.color.tab_text));
        }
    }





}
