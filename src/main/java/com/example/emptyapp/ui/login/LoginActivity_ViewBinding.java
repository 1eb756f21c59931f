/*
 * Connects LoginActivity's views to its fields and sends their clicks to its onViewClicked method,
 * then undoes both in unbind. The two-argument constructor finds each view by id under a root view
 * and stores it on the activity. For each of the seven clickable views it also keeps its own
 * reference and installs a listener. unbind nulls the activity's fields and uses those kept
 * references to remove the listeners. It may be called only once per instance.
 */
package com.example.emptyapp.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LoginActivity target;

  /**
   * Each View field below holds one clickable view, so unbind can still reach it to remove its
   * listener after the activity's fields have been nulled.
   */
  private View view7f0901eb;

  private View view7f0901ec;

  private View view7f0903ee;

  private View view7f0903ef;

  private View view7f09008e;

  private View view7f0901f7;

  private View view7f09008f;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found. The content must already be set when this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong type throws at once, and
   * the quoted text names the field in that error.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edtLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'edtLoginPhone'", EditText.class);
    // Clickable views are found as plain Views first and then cast, so the same reference can be
    // saved for removing the listener later.
    view = Utils.findRequiredView(source, R.id.iv_login_delete, "field 'ivLoginDelete' and method 'onViewClicked'");
    target.ivLoginDelete = Utils.castView(view, R.id.iv_login_delete, "field 'ivLoginDelete'", ImageView.class);
    view7f0901eb = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // All seven views forward to the same onViewClicked, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtLoginPw = Utils.findRequiredViewAsType(source, R.id.edt_login_pw, "field 'edtLoginPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_pw_select, "field 'ivLoginPwSelect' and method 'onViewClicked'");
    target.ivLoginPwSelect = Utils.castView(view, R.id.iv_login_pw_select, "field 'ivLoginPwSelect'", ImageView.class);
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pw, "field 'tvLoginForgetPw' and method 'onViewClicked'");
    target.tvLoginForgetPw = Utils.castView(view, R.id.tv_login_forget_pw, "field 'tvLoginForgetPw'", TextView.class);
    view7f0903ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_replace, "field 'tvLoginReplace' and method 'onViewClicked'");
    target.tvLoginReplace = Utils.castView(view, R.id.tv_login_replace, "field 'tvLoginReplace'", TextView.class);
    view7f0903ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", AppCompatButton.class);
    view7f09008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llPw, edtLoginCode and llLoginCode get no listener, so they appear in unbind's field
    // clearing but not in its listener removal.
    target.llPw = Utils.findRequiredViewAsType(source, R.id.ll_pw, "field 'llPw'", LinearLayout.class);
    target.edtLoginCode = Utils.findRequiredViewAsType(source, R.id.edt_login_code, "field 'edtLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_code, "field 'btnLoginCode' and method 'onViewClicked'");
    target.btnLoginCode = Utils.castView(view, R.id.btn_login_code, "field 'btnLoginCode'", Button.class);
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginCode = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // this.target is nulled before anything else, so any later call fails here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtLoginPhone = null;
    target.ivLoginDelete = null;
    target.edtLoginPw = null;
    target.ivLoginPwSelect = null;
    target.tvLoginForgetPw = null;
    target.tvLoginReplace = null;
    target.btnLogin = null;
    target.ivWx = null;
    target.llPw = null;
    target.edtLoginCode = null;
    target.btnLoginCode = null;
    target.llLoginCode = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // captured.
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
  }
}
