/*
 * Fills StudyFragment's indicator and pager fields by id from the view it inflates, failing when
 * either is missing or of the wrong type; unbind nulls them once and throws on a second call.
 */
package com.example.emptyapp.ui.home.study;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  /**
   * The source is the root view StudyFragment inflates, since a fragment has no window of its own
   * to search.
   */
  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.uselawViewpager = Utils.findRequiredViewAsType(source, R.id.uselaw_viewpager, "field 'uselawViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled here so a repeated unbind is detected by the check above.
    this.target = null;

    target.magicindicator = null;
    target.uselawViewpager = null;
  }
}
