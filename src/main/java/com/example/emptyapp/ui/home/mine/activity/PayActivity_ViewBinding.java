/*
 * Connects PayActivity's annotated view fields to views found under a root view, and routes taps
 * on the submit button to onViewClicked through a debouncing listener. unbind reverses this: it
 * nulls the fields and removes the listener. Each lookup requires its view to exist in the layout.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View btnTijiaoView;

  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rbQrcode = Utils.findRequiredViewAsType(source, R.id.rb_qrcode, "field 'rbQrcode'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
    target.btnTijiao = Utils.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
    // The button is kept here so that unbind can still remove its listener after the target's own
    // field has been nulled.
    btnTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rgPayPop = Utils.findRequiredViewAsType(source, R.id.rg_pay_pop, "field 'rgPayPop'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.title = null;
    target.rbQrcode = null;
    target.btnTijiao = null;
    target.rgPayPop = null;

    btnTijiaoView.setOnClickListener(null);
    btnTijiaoView = null;
  }
}
