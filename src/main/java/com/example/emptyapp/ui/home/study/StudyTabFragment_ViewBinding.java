/*
 * Butter Knife binding for StudyTabFragment: the constructor finds the recycler view and refresh
 * layout in the given view and stores them in the fragment's fields, and unbind nulls them again.
 */
package com.example.emptyapp.ui.home.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StudyTabFragment_ViewBinding implements Unbinder {
  private StudyTabFragment target;

  public StudyTabFragment_ViewBinding(StudyTabFragment target, View source) {
    this.target = target;

    target.recyclerViewStudy = Utils.findRequiredViewAsType(source, R.id.recyclerView_study, "field 'recyclerViewStudy'", RecyclerView.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayout_home, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyTabFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewStudy = null;
    target.refreshLayoutHome = null;
  }
}
