/*
 * Connects PayStatusActivity's title bar, image, status text and button to views found under a
 * root view, and sends button taps to onViewClicked through a debouncing listener. unbind nulls
 * the four fields, removes the listener, and throws if it is called a second time.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.hjq.bar.TitleBar;

public class PayStatusActivity_ViewBinding implements Unbinder {
  private PayStatusActivity target;

  private View btnTijiaoView;

  public PayStatusActivity_ViewBinding(PayStatusActivity target) {
    // The decor view is the lookup root, so this needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public PayStatusActivity_ViewBinding(final PayStatusActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgPay = Utils.findRequiredViewAsType(source, R.id.img_pay, "field 'imgPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
    target.btnTijiao = Utils.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
    // A separate reference lets unbind detach the click listener after target.btnTijiao has been
    // cleared.
    btnTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    PayStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgPay = null;
    target.btnTijiao = null;
    target.txtStatus = null;

    btnTijiaoView.setOnClickListener(null);
    btnTijiaoView = null;
  }
}
