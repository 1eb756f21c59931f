/*
 * Connects a LawyerLetterActivity to its layout. Four views are looked up by id into the
 * activity's fields, and the one button forwards debounced clicks to the no-argument
 * onViewClicked(). unbind clears those fields and the button listener, and throws if it is called
 * a second time.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class LawyerLetterActivity_ViewBinding implements Unbinder {
  private LawyerLetterActivity target;

  private View btnLawyerLetterView;

  public LawyerLetterActivity_ViewBinding(LawyerLetterActivity target) {
    // Searches from the window's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerLetterActivity_ViewBinding(final LawyerLetterActivity target, View source) {
    this.target = target;

    View view;
    target.edtLawyerLetter = Utils.findRequiredViewAsType(source, R.id.edt_lawyer_letter, "field 'edtLawyerLetter'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_lawyer_letter, "field 'btnLawyerLetter' and method 'onViewClicked'");
    target.btnLawyerLetter = Utils.castView(view, R.id.btn_lawyer_letter, "field 'btnLawyerLetter'", Button.class);
    btnLawyerLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.edtMyPhone = Utils.findRequiredViewAsType(source, R.id.edt_my_phone, "field 'edtMyPhone'", EditText.class);
    target.edtMyMall = Utils.findRequiredViewAsType(source, R.id.edt_my_mall, "field 'edtMyMall'", EditText.class);
  }

  @Override
  public void unbind() {
    LawyerLetterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated call fails the check above rather than touching fields
    // that are already cleared.
    this.target = null;

    target.edtLawyerLetter = null;
    target.btnLawyerLetter = null;
    target.edtMyPhone = null;
    target.edtMyMall = null;

    // Detaching the listener drops the button's reference to the anonymous listener, which holds
    // the activity.
    btnLawyerLetterView.setOnClickListener(null);
    btnLawyerLetterView = null;
  }
}
