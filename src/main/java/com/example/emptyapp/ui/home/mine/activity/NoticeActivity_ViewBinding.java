/*
 * Assigns the notice screen's indicator and pager fields from views found by id, and sets them
 * back to null on unbind, which is allowed once per instance.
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

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or the view's class differs, naming the field in the error.
    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.uselawViewpager = Utils.findRequiredViewAsType(source, R.id.uselaw_viewpager, "field 'uselawViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // A repeated unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicindicator = null;
    target.uselawViewpager = null;
  }
}
