/*
 * Connects KaiPingActivity's two text fields and submit button to views looked up by id, and
 * routes button clicks to onViewClicked. The button view is also kept in view2131296413 so that
 * unbind can remove the click listener before dropping its references. The one-argument
 * constructor searches the window's decor view. unbind may run only once.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class KaiPingActivity_ViewBinding implements Unbinder {
  private KaiPingActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View view2131296413;

  public KaiPingActivity_ViewBinding(KaiPingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaiPingActivity_ViewBinding(final KaiPingActivity target, View source) {
    this.target = target;

    View view;
    target.editGongsi = Utils.findRequiredViewAsType(source, R.id.edit_gongsi, "field 'editGongsi'", EditText.class);
    target.editShuihao = Utils.findRequiredViewAsType(source, R.id.edit_shuihao, "field 'editShuihao'", EditText.class);
    // The view is looked up once and used both for the btnSubmit field and for the click handler.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296413 = view;
    // DebouncingOnClickListener passes clicks to doClick, which calls the activity's submit
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KaiPingActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editGongsi = null;
    target.editShuihao = null;
    target.btnSubmit = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the unbound activity.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
