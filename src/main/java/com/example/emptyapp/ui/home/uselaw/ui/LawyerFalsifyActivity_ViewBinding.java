/*
 * Wires LawyerFalsifyActivity's view fields to the views in its layout. It routes clicks on the
 * two date fields, the type field and the submit button to the activity's onViewClicked. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target.
 * The four clickable views are also kept here so unbind can clear their listeners. unbind may run
 * once; afterwards the target's view fields are null.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class LawyerFalsifyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private LawyerFalsifyActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the next three fields serve the
   * same purpose for their views.
   */
  private View view7f0903e6;

  private View view7f0903e5;

  private View view7f0903e7;

  private View view7f09008a;

  public LawyerFalsifyActivity_ViewBinding(LawyerFalsifyActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerFalsifyActivity_ViewBinding(final LawyerFalsifyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing, so the layout
    // and these fields must stay in step.
    target.edtLawyerFalsify = Utils.findRequiredViewAsType(source, R.id.edt_lawyer_falsify, "field 'edtLawyerFalsify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_lawyer_falsify_time_start, "field 'tvLawyerFalsifyTimeStart' and method 'onViewClicked'");
    target.tvLawyerFalsifyTimeStart = Utils.castView(view, R.id.tv_lawyer_falsify_time_start, "field 'tvLawyerFalsifyTimeStart'", TextView.class);
    view7f0903e6 = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked, so a
    // double tap does not open two pickers or send two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lawyer_falsify_time_end, "field 'tvLawyerFalsifyTimeEnd' and method 'onViewClicked'");
    target.tvLawyerFalsifyTimeEnd = Utils.castView(view, R.id.tv_lawyer_falsify_time_end, "field 'tvLawyerFalsifyTimeEnd'", TextView.class);
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lawyer_falsify_type, "field 'tvLawyerFalsifyType' and method 'onViewClicked'");
    target.tvLawyerFalsifyType = Utils.castView(view, R.id.tv_lawyer_falsify_type, "field 'tvLawyerFalsifyType'", TextView.class);
    view7f0903e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtLawyerRate = Utils.findRequiredViewAsType(source, R.id.edt_lawyer_rate, "field 'edtLawyerRate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_lawyer_falsify, "field 'btnLawyerFalsify' and method 'onViewClicked'");
    target.btnLawyerFalsify = Utils.castView(view, R.id.btn_lawyer_falsify, "field 'btnLawyerFalsify'", Button.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLawyerNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_number_one, "field 'tvLawyerNumberOne'", TextView.class);
    target.tvLawyerNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_number_two, "field 'tvLawyerNumberTwo'", TextView.class);
    target.llLawyerNumber = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_number, "field 'llLawyerNumber'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LawyerFalsifyActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtLawyerFalsify = null;
    target.tvLawyerFalsifyTimeStart = null;
    target.tvLawyerFalsifyTimeEnd = null;
    target.tvLawyerFalsifyType = null;
    target.edtLawyerRate = null;
    target.btnLawyerFalsify = null;
    target.tvLawyerNumberOne = null;
    target.tvLawyerNumberTwo = null;
    target.llLawyerNumber = null;

    // Removing the listeners drops the anonymous classes' references to the target activity.
    view7f0903e6.setOnClickListener(null);
    view7f0903e6 = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f0903e7.setOnClickListener(null);
    view7f0903e7 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
  }
}
