/*
 * Presents YJJYBean options as a single-choice list. select stores a position and refreshes every
 * row. convert then puts the yes icon on the matching row and the no icon on all the others.
 */
package com.example.emptyapp.ui.home.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.mine.bean.YJJYBean;

import java.util.List;

public class YJJYAdapter extends BaseQuickAdapter<YJJYBean.DataBean, BaseViewHolder> {
    /**
     * -1 leaves every row unchecked until select runs.
     */
    private int num = -1;
    private Context context;
    public YJJYAdapter(List<YJJYBean.DataBean> dataList,Context context) {
        super(R.layout.item_yjjy_adapter, dataList);
        this.context = context;
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the previously checked row switches back to the no
     * icon.
     */
    public void select( int postion) {
        num = postion;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, YJJYBean.DataBean item) {
        if(helper.getPosition() == num){
            helper.setBackgroundResource(R.id.btn_img,R.mipmap.yes);
        }else {
            helper.setBackgroundResource(R.id.btn_img,R.mipmap.no);
        }
        // A non-empty desc is appended after a colon, so type "A" with desc "B" shows "A:B". An
        // empty or null desc shows the type alone.
        if(!TextUtils.isEmpty(item.getDesc())){
            helper.setText(R.id.txt_content,item.getType()+ ":"+item.getDesc());
        }else {
            helper.setText(R.id.txt_content,item.getType());
        }


    }
}
