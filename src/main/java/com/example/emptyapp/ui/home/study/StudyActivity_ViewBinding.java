/*
 * Fills StudyActivity's indicator and pager fields by id from its layout, failing when either view
 * is missing or of the wrong type; unbind nulls both once and throws if it is called again.
 */
package com.example.emptyapp.ui.home.study;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StudyActivity_ViewBinding implements Unbinder {
  private StudyActivity target;

  public StudyActivity_ViewBinding(StudyActivity target) {
    // Lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StudyActivity_ViewBinding(StudyActivity target, View source) {
    this.target = target;

    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.uselawViewpager = Utils.findRequiredViewAsType(source, R.id.uselaw_viewpager, "field 'uselawViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudyActivity target = this.target;
    // The target is nulled just below, which marks this binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicindicator = null;
    target.uselawViewpager = null;
  }
}
