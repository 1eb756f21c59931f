/*
 * Binds SetActivity's widgets by id and connects each clickable one to the activity's
 * onViewClicked, and unbind reverses all of it. The constructor finds each view under the given
 * root, casts it with a type check, and stores it in the activity's field. It also keeps its own
 * reference to every view that receives a listener, so unbind can detach that listener later.
 * unbind may run only once, because the target field serves as the marker that bindings are still
 * live.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class SetActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind. A null value means the bindings have already
     * been cleared.
     */
    private SetActivity target;

    /**
     * These View fields exist only so unbind can remove the click listener from the same view
     * instances.
     */
    private View xiugaiPwdView;
    private View xiugaiPhoneView;
    private View bindWxView;
    private View upVersionView;
    private View loginView;
    private View yinsiView;

    public SetActivity_ViewBinding(SetActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing, the lookup throws with the field and method names from this
        // description string. Binding therefore stops at the first absent id.
        view = Utils.findRequiredView(source, R.id.rl_xiugai_pwd, "field 'rlXiugaiPwd' and method 'onViewClicked'");
        // castView checks the view's type and names the field on a mismatch, for example if
        // rl_xiugai_pwd were a TextView in the layout.
        target.rlXiugaiPwd = Utils.castView(view, R.id.rl_xiugai_pwd, "field 'rlXiugaiPwd'", RelativeLayout.class);
        xiugaiPwdView = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_xiugai_phone, "field 'rlXiugaiPhone' and method 'onViewClicked'");
        target.rlXiugaiPhone = Utils.castView(view, R.id.rl_xiugai_phone, "field 'rlXiugaiPhone'", RelativeLayout.class);
        xiugaiPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bind_wx, "field 'rlBindWx' and method 'onViewClicked'");
        target.rlBindWx = Utils.castView(view, R.id.rl_bind_wx, "field 'rlBindWx'", RelativeLayout.class);
        bindWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // txt_version is bound as a field only. It gets no listener and so has no View field of
        // its own here.
        target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_up_version, "field 'rlUpVersion' and method 'onViewClicked'");
        target.rlUpVersion = Utils.castView(view, R.id.rl_up_version, "field 'rlUpVersion'", RelativeLayout.class);
        upVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_login is cast to Button, while the policy link below is cast to TextView, matching
        // the field types in SetActivity.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_yinsizhengce, "field 'btnYinsizhengce' and method 'onViewClicked'");
        target.btnYinsizhengce = Utils.castView(view, R.id.btn_yinsizhengce, "field 'btnYinsizhengce'", TextView.class);
        yinsiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        // A second call to unbind fails here because target has already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the guard above catches any later call.
        this.target = null;

        target.rlXiugaiPwd = null;
        target.rlXiugaiPhone = null;
        target.rlBindWx = null;
        target.txtVersion = null;
        target.rlUpVersion = null;
        target.btnLogin = null;
        target.btnYinsizhengce = null;

        // Detaching the listeners drops the anonymous classes' references to the activity before
        // the views are released.
        xiugaiPwdView.setOnClickListener(null);
        xiugaiPwdView = null;
        xiugaiPhoneView.setOnClickListener(null);
        xiugaiPhoneView = null;
        bindWxView.setOnClickListener(null);
        bindWxView = null;
        upVersionView.setOnClickListener(null);
        upVersionView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        yinsiView.setOnClickListener(null);
        yinsiView = null;

    }
}
