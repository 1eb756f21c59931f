/*
 * Connects the activity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up every required view under the given root, assigns it to the target field,
 * and gives the five clickable views debouncing listeners that all forward to onViewClicked.
 * References to those five views are kept so that unbind can detach their listeners after it nulls
 * the target's fields.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class MyAgreementActivity_ViewBinding implements Unbinder {
  private MyAgreementActivity target;

  /**
   * These fields keep the views that received click listeners, so that unbind can remove the
   * listeners even after the target's own fields are nulled.
   */
  private View tvMyAgClickable;
  private View tvMyAgShClickable;
  private View tvMyAgChoiceTypeClickable;
  private View btnVipClickable;
  private View selectFileClickable;

  @UiThread
  public MyAgreementActivity_ViewBinding(MyAgreementActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAgreementActivity_ViewBinding(final MyAgreementActivity target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the error raised when the id is absent, naming both the
    // field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_my_ag, "field 'tvMyAg' and method 'onViewClicked'");
    target.tvMyAg = Utils.castView(view, R.id.tv_my_ag, "field 'tvMyAg'", TextView.class);
    tvMyAgClickable = view;
    // Debouncing drops rapid repeat taps before they reach onViewClicked, which receives the
    // clicked view and tells the controls apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyAg = Utils.findRequiredView(source, R.id.iv_my_ag, "field 'ivMyAg'");
    view = Utils.findRequiredView(source, R.id.tv_my_ag_sh, "field 'tvMyAgSh' and method 'onViewClicked'");
    target.tvMyAgSh = Utils.castView(view, R.id.tv_my_ag_sh, "field 'tvMyAgSh'", TextView.class);
    tvMyAgShClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyAgSh = Utils.findRequiredView(source, R.id.iv_my_ag_sh, "field 'ivMyAgSh'");
    view = Utils.findRequiredView(source, R.id.tv_my_ag_choice_type, "field 'tvMyAgChoiceType' and method 'onViewClicked'");
    target.tvMyAgChoiceType = Utils.castView(view, R.id.tv_my_ag_choice_type, "field 'tvMyAgChoiceType'", TextView.class);
    tvMyAgChoiceTypeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handlers are only looked up and cast to their declared type.
    target.llMyAgOne = Utils.findRequiredViewAsType(source, R.id.ll_my_ag_one, "field 'llMyAgOne'", LinearLayout.class);
    target.llMyAgTwo = Utils.findRequiredViewAsType(source, R.id.ll_my_ag_two, "field 'llMyAgTwo'", LinearLayout.class);
    target.edtMyPhone = Utils.findRequiredViewAsType(source, R.id.edt_my_phone, "field 'edtMyPhone'", EditText.class);
    target.edtMyMall = Utils.findRequiredViewAsType(source, R.id.edt_my_mall, "field 'edtMyMall'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onViewClicked'");
    target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", Button.class);
    btnVipClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_file, "field 'selectFile' and method 'onViewClicked'");
    target.selectFile = Utils.castView(view, R.id.select_file, "field 'selectFile'", LinearLayout.class);
    selectFileClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txt_file_name, "field 'txtFileName'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.hetongImg = Utils.findRequiredViewAsType(source, R.id.hetong_img, "field 'hetongImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second unbind finds null and throws instead of detaching
    // twice.
    MyAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyAg = null;
    target.ivMyAg = null;
    target.tvMyAgSh = null;
    target.ivMyAgSh = null;
    target.tvMyAgChoiceType = null;
    target.llMyAgOne = null;
    target.llMyAgTwo = null;
    target.edtMyPhone = null;
    target.edtMyMall = null;
    target.btnVip = null;
    target.txtContent = null;
    target.selectFile = null;
    target.txtFileName = null;
    target.txtType = null;
    target.hetongImg = null;

    // Removing the listeners drops the anonymous classes that still refer to the target activity.
    tvMyAgClickable.setOnClickListener(null);
    tvMyAgClickable = null;
    tvMyAgShClickable.setOnClickListener(null);
    tvMyAgShClickable = null;
    tvMyAgChoiceTypeClickable.setOnClickListener(null);
    tvMyAgChoiceTypeClickable = null;
    btnVipClickable.setOnClickListener(null);
    btnVipClickable = null;
    selectFileClickable.setOnClickListener(null);
    selectFileClickable = null;
  }
}
