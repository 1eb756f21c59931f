/*
 * Binds OpinionSuggestionActivity's view fields from a source view and sends clicks on the
 * image-cancel and submit buttons to its onViewClicked. The one-argument constructor uses the
 * activity window's decor view as the source. A lookup fails at once if an id is missing or has
 * the wrong type. unbind nulls every bound field and detaches both click listeners, and it can run
 * only once per binding.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class OpinionSuggestionActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind clears it, and a later unbind call throws because of that.
     */
    private OpinionSuggestionActivity target;

    /**
     * The two clickable views are kept only so that unbind can remove their listeners.
     */
    private View view7f090084;
    private View view7f09009e;

    public OpinionSuggestionActivity_ViewBinding(OpinionSuggestionActivity target) {
        // The decor view holds the whole content, so every id in the layout is reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    public OpinionSuggestionActivity_ViewBinding(final OpinionSuggestionActivity target, View source) {
        this.target = target;

        View view;
        target.gongnneg = Utils.findRequiredViewAsType(source, R.id.gongnneg, "field 'gongnneg'", RadioButton.class);
        target.chanpin = Utils.findRequiredViewAsType(source, R.id.chanpin, "field 'chanpin'", RadioButton.class);
        target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", RadioButton.class);
        target.qita = Utils.findRequiredViewAsType(source, R.id.qita, "field 'qita'", RadioButton.class);
        target.rgPayPop = Utils.findRequiredViewAsType(source, R.id.rg_pay_pop, "field 'rgPayPop'", RadioGroup.class);
        target.editPinglun = Utils.findRequiredViewAsType(source, R.id.edit_pinglun, "field 'editPinglun'", EditText.class);
        target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_lawyer_advice, "field 'recyclerView'", RecyclerView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        // Fetched as a plain View first, so the same object can be cast into the field, stored for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_imgquxiao, "field 'btnImgquxiao' and method 'onViewClicked'");
        target.btnImgquxiao = Utils.castView(view, R.id.btn_imgquxiao, "field 'btnImgquxiao'", ImageView.class);
        view7f090084 = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the current one has
        // been dispatched, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
        target.btnTijiao = Utils.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
        view7f09009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.submitSuccess = Utils.findRequiredViewAsType(source, R.id.submit_success, "field 'submitSuccess'", RelativeLayout.class);
        target.scAll = Utils.findRequiredViewAsType(source, R.id.sc_all, "field 'scAll'", ScrollView.class);
        target.recyJianyi = Utils.findRequiredViewAsType(source, R.id.recy_jianyi, "field 'recyJianyi'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OpinionSuggestionActivity target = this.target;
        // Guards against a second unbind after the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding is marked spent even if a later
        // step fails.
        this.target = null;

        target.gongnneg = null;
        target.chanpin = null;
        target.jifen = null;
        target.qita = null;
        target.rgPayPop = null;
        target.editPinglun = null;
        target.txtNumber = null;
        target.recyclerView = null;
        target.phone = null;
        target.btnImgquxiao = null;
        target.btnTijiao = null;
        target.rlPhone = null;
        target.submitSuccess = null;
        target.scAll = null;
        target.recyJianyi = null;

        // Detaching the listeners drops their references to the target activity.
        view7f090084.setOnClickListener(null);
        view7f090084 = null;
        view7f09009e.setOnClickListener(null);
        view7f09009e = null;
    }
}
