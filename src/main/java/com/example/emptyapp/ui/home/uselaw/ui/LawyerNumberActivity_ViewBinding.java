/*
 * Connects a LawyerNumberActivity to its layout. Seven views are looked up by id into the
 * activity's fields. The type field and the button both forward debounced clicks to
 * onViewClicked(View), which switches on the view id, and those two views are kept here so unbind
 * can detach their listeners. unbind clears the fields and may run only once; a second call
 * throws.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class LawyerNumberActivity_ViewBinding implements Unbinder {
  private LawyerNumberActivity target;

  private View tvLawyerNumberTypeView;

  private View btnLawyerNumberView;

  public LawyerNumberActivity_ViewBinding(LawyerNumberActivity target) {
    // Looks up ids under the window's decor view, so the content layout has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerNumberActivity_ViewBinding(final LawyerNumberActivity target, View source) {
    this.target = target;

    View view;
    // When the id is absent, findRequiredView fails with an exception naming the field and method,
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_lawyer_number_type, "field 'tvLawyerNumberType' and method 'onViewClicked'");
    target.tvLawyerNumberType = Utils.castView(view, R.id.tv_lawyer_number_type, "field 'tvLawyerNumberType'", TextView.class);
    tvLawyerNumberTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the handler can tell the type field from the button.
        target.onViewClicked(p0);
      }
    });
    target.edtLawyerNumber = Utils.findRequiredViewAsType(source, R.id.edt_lawyer_number, "field 'edtLawyerNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_lawyer_number, "field 'btnLawyerNumber' and method 'onViewClicked'");
    target.btnLawyerNumber = Utils.castView(view, R.id.btn_lawyer_number, "field 'btnLawyerNumber'", Button.class);
    btnLawyerNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLawyerNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_number_one, "field 'tvLawyerNumberOne'", TextView.class);
    target.tvLawyerNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_number_two, "field 'tvLawyerNumberTwo'", TextView.class);
    target.tvLawyerNumberThree = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_number_three, "field 'tvLawyerNumberThree'", TextView.class);
    target.llLawyerNumber = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_number, "field 'llLawyerNumber'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LawyerNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects any later call.
    this.target = null;

    target.tvLawyerNumberType = null;
    target.edtLawyerNumber = null;
    target.btnLawyerNumber = null;
    target.tvLawyerNumberOne = null;
    target.tvLawyerNumberTwo = null;
    target.tvLawyerNumberThree = null;
    target.llLawyerNumber = null;

    // Removing both listeners ends the reference from each view to the activity through the
    // anonymous listeners.
    tvLawyerNumberTypeView.setOnClickListener(null);
    tvLawyerNumberTypeView = null;
    btnLawyerNumberView.setOnClickListener(null);
    btnLawyerNumberView = null;
  }
}
