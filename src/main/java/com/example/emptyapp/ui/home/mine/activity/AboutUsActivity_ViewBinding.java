/*
 * Binds AboutUsActivity's three TextView fields by view id and clears them again on unbind.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Without a given source view, the activity window's decor view is searched, which contains
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is absent or the view has
    // another type.
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'txtCompany'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCompany = null;
    target.txtContent = null;
    target.txtPhone = null;
  }
}
