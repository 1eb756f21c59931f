/*
 * Binds PrivacyPolicyActivity's title bar and content text view by id under a root view and nulls
 * them in unbind. Neither view gets a click listener, so unbind has no listeners to remove.
 */
package com.example.emptyapp.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.hjq.bar.TitleBar;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // Both lookups are required, so a missing id or a wrong view type throws here.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // A second call throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
  }
}
