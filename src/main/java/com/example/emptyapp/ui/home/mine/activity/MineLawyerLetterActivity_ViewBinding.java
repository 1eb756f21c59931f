/*
 * Looks up the lawyer-letter screen's indicator and pager by id, stores them in the activity's
 * fields, and sets them back to null on unbind. Each instance serves one target and can be unbound
 * only once.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineLawyerLetterActivity_ViewBinding implements Unbinder {
  private MineLawyerLetterActivity target;

  @UiThread
  public MineLawyerLetterActivity_ViewBinding(MineLawyerLetterActivity target) {
    // Uses the window's decor view as the root for both id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineLawyerLetterActivity_ViewBinding(MineLawyerLetterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class, and names
    // the field in the message.
    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.uselawViewpager = Utils.findRequiredViewAsType(source, R.id.uselaw_viewpager, "field 'uselawViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineLawyerLetterActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicindicator = null;
    target.uselawViewpager = null;
  }
}
