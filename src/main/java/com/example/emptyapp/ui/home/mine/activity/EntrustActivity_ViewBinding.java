/*
 * Connects EntrustActivity's two view fields to views looked up by id under a root view, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EntrustActivity_ViewBinding implements Unbinder {
  private EntrustActivity target;

  public EntrustActivity_ViewBinding(EntrustActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntrustActivity_ViewBinding(EntrustActivity target, View source) {
    this.target = target;

    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.uselawViewpager = Utils.findRequiredViewAsType(source, R.id.uselaw_viewpager, "field 'uselawViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EntrustActivity target = this.target;
    // target is set to null below, so a second unbind fails here instead of clearing an activity
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicindicator = null;
    target.uselawViewpager = null;
  }
}
