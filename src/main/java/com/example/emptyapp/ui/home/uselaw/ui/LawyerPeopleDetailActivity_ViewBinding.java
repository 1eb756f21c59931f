/*
 * Looks up the detail activity's views by id under a root view, stores them in the activity's
 * fields, and sends clicks on two text views to the activity's onViewClicked; unbind undoes all of
 * it. Each lookup throws when its id is missing or the view has another type, so the activity's
 * layout must be set before this constructor runs. The two click views are also kept here, which
 * lets unbind remove their listeners after the activity's fields are cleared. unbind may run once
 * only.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.example.emptyapp.widget.RoundImageView;

public class LawyerPeopleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private LawyerPeopleDetailActivity target;

  /**
   * Kept apart from target.tvMyAg so the listener can still be removed after unbind nulls the
   * activity field.
   */
  private View tvMyAgClickView;

  private View tvMyAgShClickView;

  public LawyerPeopleDetailActivity_ViewBinding(LawyerPeopleDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerPeopleDetailActivity_ViewBinding(final LawyerPeopleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.gvTip = Utils.findRequiredViewAsType(source, R.id.gv_tip, "field 'gvTip'", GridView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.numFuwu = Utils.findRequiredViewAsType(source, R.id.num_fuwu, "field 'numFuwu'", TextView.class);
    target.numbNianxian = Utils.findRequiredViewAsType(source, R.id.numb_nianxian, "field 'numbNianxian'", TextView.class);
    // Found as a plain View first because it is both stored in a field and given a click listener;
    // the message names both uses for the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_my_ag, "field 'tvMyAg' and method 'onViewClicked'");
    target.tvMyAg = Utils.castView(view, R.id.tv_my_ag, "field 'tvMyAg'", TextView.class);
    tvMyAgClickView = view;
    // A debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring as tv_my_ag: both views call the same onViewClicked and pass in the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.tv_my_ag_sh, "field 'tvMyAgSh' and method 'onViewClicked'");
    target.tvMyAgSh = Utils.castView(view, R.id.tv_my_ag_sh, "field 'tvMyAgSh'", TextView.class);
    tvMyAgShClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dizhi1 = Utils.findRequiredViewAsType(source, R.id.dizhi1, "field 'dizhi1'", TextView.class);
    target.dizhi2 = Utils.findRequiredViewAsType(source, R.id.dizhi2, "field 'dizhi2'", TextView.class);
    target.zhizhenghao = Utils.findRequiredViewAsType(source, R.id.zhizhenghao, "field 'zhizhenghao'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    // Bound as a plain View with no type check, unlike the typed lookups around it.
    target.ivMyAg = Utils.findRequiredView(source, R.id.iv_my_ag, "field 'ivMyAg'");
    target.ivMyAgSh = Utils.findRequiredView(source, R.id.iv_my_ag_sh, "field 'ivMyAgSh'");
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", RoundImageView.class);
    target.btnJieshao = Utils.findRequiredViewAsType(source, R.id.btn_jieshao, "field 'btnJieshao'", RelativeLayout.class);
    target.llGeren = Utils.findRequiredViewAsType(source, R.id.ll_geren, "field 'llGeren'", LinearLayout.class);
    target.anjianJianjie = Utils.findRequiredViewAsType(source, R.id.anjian_jianjie, "field 'anjianJianjie'", TextView.class);
    target.llJieshao = Utils.findRequiredViewAsType(source, R.id.ll_jieshao, "field 'llJieshao'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LawyerPeopleDetailActivity target = this.target;
    // A second unbind finds target already null and fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvTip = null;
    target.tvItemTitle = null;
    target.numFuwu = null;
    target.numbNianxian = null;
    target.tvMyAg = null;
    target.tvMyAgSh = null;
    target.dizhi1 = null;
    target.dizhi2 = null;
    target.zhizhenghao = null;
    target.jianjie = null;
    target.ivMyAg = null;
    target.ivMyAgSh = null;
    target.ivItem = null;
    target.btnJieshao = null;
    target.llGeren = null;
    target.anjianJianjie = null;
    target.llJieshao = null;

    // Listeners are removed through the saved views because the activity fields were just set to
    // null.
    tvMyAgClickView.setOnClickListener(null);
    tvMyAgClickView = null;
    tvMyAgShClickView.setOnClickListener(null);
    tvMyAgShClickView = null;
  }
}
