/*
 * Looks up rl_btn in HelpActivity's view tree, assigns it to rlBtn, and sends its debounced clicks
 * to onViewClicked. unbind clears both the field and the listener, once.
 */
package com.example.emptyapp.ui.home.justice.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view7f090310;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rl_btn is absent, and castView throws if the view found is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_btn, "field 'rlBtn' and method 'onViewClicked'");
    target.rlBtn = Utils.castView(view, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // Stops a second unbind, which would otherwise work on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBtn = null;

    view7f090310.setOnClickListener(null);
    view7f090310 = null;
  }
}
