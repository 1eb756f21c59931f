/*
 * Connects ForgetPassWordActivity's annotated fields and click handler to its views. The
 * constructor searches a root view (by default the window's decor view), finds each required id,
 * casts it and assigns the matching field. On the two buttons it installs debouncing listeners
 * that forward to onViewClicked. unbind undoes this: it nulls the fields and removes both
 * listeners, and calling it a second time throws.
 */
package com.example.emptyapp.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private ForgetPassWordActivity target;

    /**
     * Holds the two button views so unbind can remove their click listeners.
     */
    private View view7f09009c;
    private View view7f09007c;

    public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
        // Uses the activity's decor view as the search root, so the content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or has the wrong type. The quoted
        // text names the field in that error message.
        target.edtForgetPwPhone = Utils.findRequiredViewAsType(source, R.id.edt_forget_pw_phone, "field 'edtForgetPwPhone'", EditText.class);
        target.ivLoginDelete = Utils.findRequiredViewAsType(source, R.id.iv_login_delete, "field 'ivLoginDelete'", ImageView.class);
        target.edtForgetPwCode = Utils.findRequiredViewAsType(source, R.id.edt_forget_pw_code, "field 'edtForgetPwCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sign_code, "field 'btnSignCode' and method 'onViewClicked'");
        target.btnSignCode = Utils.castView(view, R.id.btn_sign_code, "field 'btnSignCode'", Button.class);
        view7f09009c = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, which limits duplicate requests
        // from double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtForgetPwNew = Utils.findRequiredViewAsType(source, R.id.edt_forget_pw_new, "field 'edtForgetPwNew'", EditText.class);
        target.edtForgetPwAgain = Utils.findRequiredViewAsType(source, R.id.edt_forget_pw_again, "field 'edtForgetPwAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_forget_pw, "field 'btnForgetPw' and method 'onViewClicked'");
        target.btnForgetPw = Utils.castView(view, R.id.btn_forget_pw, "field 'btnForgetPw'", Button.class);
        view7f09007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPassWordActivity target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtForgetPwPhone = null;
        target.ivLoginDelete = null;
        target.edtForgetPwCode = null;
        target.btnSignCode = null;
        target.edtForgetPwNew = null;
        target.edtForgetPwAgain = null;
        target.btnForgetPw = null;

        // Removing the listener drops its reference to the activity held by the anonymous class.
        view7f09009c.setOnClickListener(null);
        view7f09009c = null;
        view7f09007c.setOnClickListener(null);
        view7f09007c = null;
    }
}
