/*
 * Wires IntegralActivity's views and clicks. The constructor looks up each view by id in the
 * source view, assigns it to the activity's field, and gives the four clickable views a debouncing
 * listener that forwards to onClick. unbind reverses this by nulling the activity's fields and
 * removing the listeners.
 */
package com.example.emptyapp.ui.home.index.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.necer.calendar.MonthCalendar;
import com.necer.view.WeekBar;

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as cleared.
   */
  private IntegralActivity target;

  /**
   * The four clickable views are kept here only so that unbind can detach their listeners.
   */
  private View view7f0901ea;

  private View view7f0901f1;

  private View view7f090085;

  private View view7f090080;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing from the layout. castView
    // also throws if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f0901ea = view;
    // A debounced click drops further clicks on any debounced view until the main thread runs its
    // next posted task. This stops a double tap on the sign button from posting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click binding are found and cast in a single step.
    target.tvMouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tvMouth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.weekBar = Utils.findRequiredViewAsType(source, R.id.weekBar, "field 'weekBar'", WeekBar.class);
    target.mCalendar = Utils.findRequiredViewAsType(source, R.id.mCalendar, "field 'mCalendar'", MonthCalendar.class);
    target.llMouth = Utils.findRequiredViewAsType(source, R.id.ll_mouth, "field 'llMouth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_integral, "field 'btnIntegral' and method 'onClick'");
    target.btnIntegral = Utils.castView(view, R.id.btn_integral, "field 'btnIntegral'", ShapeButton.class);
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_shop, "field 'btnGoShop' and method 'onClick'");
    target.btnGoShop = Utils.castView(view, R.id.btn_go_shop, "field 'btnGoShop'", ShapeButton.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tbBar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tbBar'", TitleBar.class);
    target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tvIntegralNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind call throws rather than failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvMouth = null;
    target.ivRight = null;
    target.weekBar = null;
    target.mCalendar = null;
    target.llMouth = null;
    target.btnIntegral = null;
    target.btnGoShop = null;
    target.tbBar = null;
    target.tvIntegralNumber = null;

    // Removing the listeners drops their references to the target activity.
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
  }
}
