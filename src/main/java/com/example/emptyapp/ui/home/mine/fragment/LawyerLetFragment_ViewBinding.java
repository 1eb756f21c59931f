/*
 * Connects LawyerLetFragment's list and refresh-layout fields to the views with the matching ids,
 * and clears them on unbind.
 */
package com.example.emptyapp.ui.home.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LawyerLetFragment_ViewBinding implements Unbinder {
  private LawyerLetFragment target;

  @UiThread
  public LawyerLetFragment_ViewBinding(LawyerLetFragment target, View source) {
    // The target is stored so unbind can clear the fields it set.
    this.target = target;

    // Throws if the id is missing or the view has a different type; the quoted field name
    // identifies it in the error.
    target.recyclerViewZixun = Utils.findRequiredViewAsType(source, R.id.recyclerView_zixun, "field 'recyclerViewZixun'", RecyclerView.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayout_home, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyerLetFragment target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any repeated call reaches the check above.
    this.target = null;

    target.recyclerViewZixun = null;
    target.refreshLayoutHome = null;
  }
}
