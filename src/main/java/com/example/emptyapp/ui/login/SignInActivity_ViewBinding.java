/*
 * Connects SignInActivity's ten annotated views to its fields and sends clicks from five of them
 * to its onViewClicked method. The constructor finds each view by id under a root view. For each
 * clickable view it also keeps its own reference and installs a listener. unbind nulls every field
 * and uses those references to remove the listeners. It must run at most once per instance.
 */
package com.example.emptyapp.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, so a repeated unbind can be detected.
   */
  private SignInActivity target;

  /**
   * These five View fields are kept only so unbind can clear the listeners after the activity's
   * fields are nulled.
   */
  private View view7f0901eb;

  private View view7f09009c;

  private View view7f09009b;

  private View view7f090407;

  private View view7f090406;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws immediately, with the quoted field name in the
   * message.
   */
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.edtSignPhone = Utils.findRequiredViewAsType(source, R.id.edt_sign_phone, "field 'edtSignPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_delete, "field 'ivLoginDelete' and method 'onViewClicked'");
    target.ivLoginDelete = Utils.castView(view, R.id.iv_login_delete, "field 'ivLoginDelete'", ImageView.class);
    view7f0901eb = view;
    // Debouncing drops a click that arrives before the previous one has been handled. Every
    // clickable view forwards to the same onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSignCode = Utils.findRequiredViewAsType(source, R.id.edt_sign_code, "field 'edtSignCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_code, "field 'btnSignCode' and method 'onViewClicked'");
    target.btnSignCode = Utils.castView(view, R.id.btn_sign_code, "field 'btnSignCode'", Button.class);
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSignPw = Utils.findRequiredViewAsType(source, R.id.edt_sign_pw, "field 'edtSignPw'", EditText.class);
    target.edtSignPwAgain = Utils.findRequiredViewAsType(source, R.id.edt_sign_pw_again, "field 'edtSignPwAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox and the four EditTexts are bound without listeners, so unbind clears them as
    // fields only.
    target.ckSignAgreement = Utils.findRequiredViewAsType(source, R.id.ck_sign_agreement, "field 'ckSignAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_service, "field 'tvSignService' and method 'onViewClicked'");
    target.tvSignService = Utils.castView(view, R.id.tv_sign_service, "field 'tvSignService'", TextView.class);
    view7f090407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_privacy, "field 'tvSignPrivacy' and method 'onViewClicked'");
    target.tvSignPrivacy = Utils.castView(view, R.id.tv_sign_privacy, "field 'tvSignPrivacy'", TextView.class);
    view7f090406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSignPhone = null;
    target.ivLoginDelete = null;
    target.edtSignCode = null;
    target.btnSignCode = null;
    target.edtSignPw = null;
    target.edtSignPwAgain = null;
    target.btnSign = null;
    target.ckSignAgreement = null;
    target.tvSignService = null;
    target.tvSignPrivacy = null;

    // Clearing the listeners drops the activity reference that each anonymous listener captured.
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090407.setOnClickListener(null);
    view7f090407 = null;
    view7f090406.setOnClickListener(null);
    view7f090406 = null;
  }
}
