/*
 * Wires GhostwritingActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view and casts it to the field's type. The type label and the submit button
 * get debounced listeners that call onViewClicked. unbind nulls the fields, detaches both
 * listeners, and throws if called twice.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class GhostwritingActivity_ViewBinding implements Unbinder {
  private GhostwritingActivity target;

  /**
   * The two clickable views are kept separately so that unbind can detach their listeners.
   */
  private View tvGhostwritingAgTypeView;

  private View btnGhostwritingView;

  public GhostwritingActivity_ViewBinding(GhostwritingActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public GhostwritingActivity_ViewBinding(final GhostwritingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ghostwriting_ag_type, "field 'tvGhostwritingAgType' and method 'onViewClicked'");
    target.tvGhostwritingAgType = Utils.castView(view, R.id.tv_ghostwriting_ag_type, "field 'tvGhostwritingAgType'", TextView.class);
    tvGhostwritingAgTypeView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once, which avoids
    // firing two dictionary requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtGhostwritingAgContent = Utils.findRequiredViewAsType(source, R.id.edt_ghostwriting_ag_content, "field 'edtGhostwritingAgContent'", EditText.class);
    target.edtMyPhone = Utils.findRequiredViewAsType(source, R.id.edt_my_phone, "field 'edtMyPhone'", EditText.class);
    target.edtMyMall = Utils.findRequiredViewAsType(source, R.id.edt_my_mall, "field 'edtMyMall'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ghostwriting, "field 'btnGhostwriting' and method 'onViewClicked'");
    target.btnGhostwriting = Utils.castView(view, R.id.btn_ghostwriting, "field 'btnGhostwriting'", Button.class);
    btnGhostwritingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GhostwritingActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later unbind hits the guard above.
    this.target = null;

    target.tvGhostwritingAgType = null;
    target.edtGhostwritingAgContent = null;
    target.edtMyPhone = null;
    target.edtMyMall = null;
    target.btnGhostwriting = null;

    tvGhostwritingAgTypeView.setOnClickListener(null);
    tvGhostwritingAgTypeView = null;
    btnGhostwritingView.setOnClickListener(null);
    btnGhostwritingView = null;
  }
}
