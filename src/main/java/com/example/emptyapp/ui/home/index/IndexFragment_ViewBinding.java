/*
 * Connects IndexFragment to its inflated layout. The constructor looks up each bound id in the
 * source view, casts it to the field's type and stores it on the fragment. It also attaches click
 * listeners to the four buttons, and these forward to onViewClicked. unbind reverses this by
 * nulling every field and detaching the listeners. It works once per binding, since a second call
 * finds target null and throws.
 */
package com.example.emptyapp.ui.home.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.stx.xhb.androidx.XBanner;

/**
 * Keeps the bound fragment plus each clickable view, so that unbind can later remove their
 * listeners.
 */
public class IndexFragment_ViewBinding implements Unbinder {
    private IndexFragment target;

    private View btnMoreView;
    private View btnMoreYouxuanView;
    private View btnQiandaoView;
    private View btnShareView;

    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error message.
        target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", XBanner.class);
        View view;
        // Each button view is looked up once, cast for the field, remembered for unbind, then
        // given ButterKnife's debouncing listener, which drops rapid repeat clicks and passes the
        // clicked view to onViewClicked, whose switch on its id picks the action. The same steps
        // repeat for the other three buttons.
        view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
        target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
        btnMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerViewTuijian = Utils.findRequiredViewAsType(source, R.id.recyclerView_tuijian, "field 'recyclerViewTuijian'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_more_youxuan, "field 'btnMoreYouxuan' and method 'onViewClicked'");
        target.btnMoreYouxuan = Utils.castView(view, R.id.btn_more_youxuan, "field 'btnMoreYouxuan'", TextView.class);
        btnMoreYouxuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerViewYouxuan = Utils.findRequiredViewAsType(source, R.id.recyclerView_youxuan, "field 'recyclerViewYouxuan'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_qiandao, "field 'btnQiandao' and method 'onViewClicked'");
        target.btnQiandao = Utils.castView(view, R.id.btn_qiandao, "field 'btnQiandao'", ImageView.class);
        btnQiandaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.txtGonggao = Utils.findRequiredViewAsType(source, R.id.txt_gonggao, "field 'txtGonggao'", ViewFlipper.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and cleared before the fields are nulled, so a repeated
        // unbind hits the null check and throws instead of running twice.
        IndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerHome = null;
        target.btnMore = null;
        target.recyclerViewTuijian = null;
        target.btnMoreYouxuan = null;
        target.recyclerViewYouxuan = null;
        target.btnQiandao = null;
        target.btnShare = null;
        target.txtGonggao = null;

        // Removing the listeners cuts the references from the views back to this binding and
        // through it to the fragment.
        btnMoreView.setOnClickListener(null);
        btnMoreView = null;
        btnMoreYouxuanView.setOnClickListener(null);
        btnMoreYouxuanView = null;
        btnQiandaoView.setOnClickListener(null);
        btnQiandaoView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
    }
}
