/*
 * Connects MyListTabsActivity's magicindicator and uselawViewpager fields to their views by id,
 * and sets both to null when unbound.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyListTabsActivity_ViewBinding implements Unbinder {
  private MyListTabsActivity target;

  public MyListTabsActivity_ViewBinding(MyListTabsActivity target) {
    // When no root view is given, the lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyListTabsActivity_ViewBinding(MyListTabsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType checks that a view with each id exists and has the expected class, so
    // a layout that lacks either view fails here instead of later.
    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.uselawViewpager = Utils.findRequiredViewAsType(source, R.id.uselaw_viewpager, "field 'uselawViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyListTabsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicindicator = null;
    target.uselawViewpager = null;
  }
}
