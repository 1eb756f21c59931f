/*
 * Binds ComplaintsActivity's four view fields from a source view and wires clicks on btn_form to
 * onViewClicked. unbind reverses both steps and may run once per binding.
 */
package com.example.emptyapp.ui.home.justice.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class ComplaintsActivity_ViewBinding implements Unbinder {
  private ComplaintsActivity target;

  private View view7f09007d;

  public ComplaintsActivity_ViewBinding(ComplaintsActivity target) {
    // Searches the window's decor view, so it is valid only after the activity's content has been
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintsActivity_ViewBinding(final ComplaintsActivity target, View source) {
    this.target = target;

    // Every lookup is required and throws if an id is missing or has the wrong type, so a faulty
    // layout fails at bind time rather than on first use.
    View view;
    target.shopPhoto = Utils.findRequiredViewAsType(source, R.id.shop_photo, "field 'shopPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editPinglun = Utils.findRequiredViewAsType(source, R.id.edit_pinglun, "field 'editPinglun'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_form, "field 'btnForm' and method 'onViewClicked'");
    target.btnForm = Utils.castView(view, R.id.btn_form, "field 'btnForm'", Button.class);
    // Kept so unbind can remove the click listener from this same view even after target.btnForm
    // has been set to null.
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintsActivity target = this.target;
    // The first call clears target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopPhoto = null;
    target.tvName = null;
    target.editPinglun = null;
    target.btnForm = null;

    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
  }
}
