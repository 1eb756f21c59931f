/*
 * Fills a grid of counsel entries: each cell shows an entry's name and an image that Glide loads
 * from the entry's pass image.
 */
package com.example.emptyapp.ui.home.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.adapter.BaseYqAdapter;
import com.example.emptyapp.ui.home.mine.bean.MineIndexBean;
import com.example.emptyapp.util.ViewHolderUtil;

import java.util.List;

public class MineGridViewAdapter extends BaseYqAdapter<MineIndexBean.DataBean.LegalCounselVosBean> {

    private ImageView iv;
    private TextView name;

    public MineGridViewAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled cell views are reused, and only a null view inflates item_mine_gv.
        if(view==null){
            view = inflater.inflate(R.layout.item_mine_gv, null, false);
        }
        // iv and name are overwritten on every call, so between calls they refer to the cell bound
        // last; each lookup goes through ViewHolderUtil.
        iv = ViewHolderUtil.get(view, R.id.img_zixun);
        name = ViewHolderUtil.get(view, R.id.txt_title);
        name.setText(list.get(i).getMyName());
        Glide.with(ct).load(list.get(i).getPassImg()).into(iv);
        return view;
    }
}
