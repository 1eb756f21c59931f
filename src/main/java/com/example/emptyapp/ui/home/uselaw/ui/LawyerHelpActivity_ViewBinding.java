/*
 * Connects a LawyerHelpActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. Clicks on the three tappable views are routed to the
 * activity's single onViewClicked(View) handler, and this class keeps its own references to those
 * three views so unbind can later detach their listeners. Construction must come after the layout
 * is in place, and unbind may run only once; a second call throws.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class LawyerHelpActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks that the bindings are already cleared.
   */
  private LawyerHelpActivity target;

  private View weituoTypeView;

  private View wettuoDizhiView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window's view tree.
   */
  public LawyerHelpActivity_ViewBinding(LawyerHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawyerHelpActivity_ViewBinding(final LawyerHelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.weituo_type, "field 'weituoType' and method 'onViewClicked'");
    target.weituoType = Utils.castView(view, R.id.weituo_type, "field 'weituoType'", TextView.class);
    weituoTypeView = view;
    // Clicks pass through a debouncing listener, and the clicked view is forwarded so
    // onViewClicked can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wettuo_dizhi, "field 'wettuoDizhi' and method 'onViewClicked'");
    target.wettuoDizhi = Utils.castView(view, R.id.wettuo_dizhi, "field 'wettuoDizhi'", TextView.class);
    wettuoDizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step, and need no stored
    // reference.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", EditText.class);
    target.recyclerViewLawyerAdvice = Utils.findRequiredViewAsType(source, R.id.recyclerView_lawyer_advice, "field 'recyclerViewLawyerAdvice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editMin = Utils.findRequiredViewAsType(source, R.id.edit_min, "field 'editMin'", EditText.class);
    target.editMax = Utils.findRequiredViewAsType(source, R.id.edit_max, "field 'editMax'", EditText.class);
  }

  @Override
  public void unbind() {
    LawyerHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail the check above instead of
    // nulling the fields a second time.
    this.target = null;

    target.weituoType = null;
    target.wettuoDizhi = null;
    target.txtContent = null;
    target.recyclerViewLawyerAdvice = null;
    target.btnSubmit = null;
    target.editMin = null;
    target.editMax = null;

    // Listeners are removed so these views stop referencing the anonymous listeners, which capture
    // the activity.
    weituoTypeView.setOnClickListener(null);
    weituoTypeView = null;
    wettuoDizhiView.setOnClickListener(null);
    wettuoDizhiView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
