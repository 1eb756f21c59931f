/*
 * Binds UrgentActivity's views from a root view into the activity's fields and sends clicks on the
 * submit button to onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. unbind undoes both steps: it nulls the activity's fields, then removes the click
 * listener.
 */
package com.example.emptyapp.ui.home.justice.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class UrgentActivity_ViewBinding implements Unbinder {
  private UrgentActivity target;

  /**
   * Kept apart from target.btnTijiao so unbind can still remove the click listener after it has
   * nulled the activity's fields.
   */
  private View btnTijiaoView;

  public UrgentActivity_ViewBinding(UrgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UrgentActivity_ViewBinding(final UrgentActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.rbQrcode = Utils.findRequiredViewAsType(source, R.id.rb_qrcode, "field 'rbQrcode'", RadioButton.class);
    target.rbWeChat = Utils.findRequiredViewAsType(source, R.id.rb_weChat, "field 'rbWeChat'", RadioButton.class);
    target.rgPayPop = Utils.findRequiredViewAsType(source, R.id.rg_pay_pop, "field 'rgPayPop'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
    target.btnTijiao = Utils.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
    btnTijiaoView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so rapid taps on
    // submit run onViewClicked once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UrgentActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rbQrcode = null;
    target.rbWeChat = null;
    target.rgPayPop = null;
    target.btnTijiao = null;

    btnTijiaoView.setOnClickListener(null);
    btnTijiaoView = null;
  }
}
