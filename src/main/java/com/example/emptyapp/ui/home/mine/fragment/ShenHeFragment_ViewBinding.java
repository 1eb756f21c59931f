/*
 * Looks up the two views declared with @BindView on ShenHeFragment from the inflated layout, and
 * clears those fields on unbind.
 */
package com.example.emptyapp.ui.home.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShenHeFragment_ViewBinding implements Unbinder {
  private ShenHeFragment target;

  public ShenHeFragment_ViewBinding(ShenHeFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if R.id.recyclerView_zixun is missing or is not a
    // RecyclerView, so a layout mismatch fails at bind time.
    target.recyclerViewZixun = Utils.findRequiredViewAsType(source, R.id.recyclerView_zixun, "field 'recyclerViewZixun'", RecyclerView.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayout_home, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShenHeFragment target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewZixun = null;
    target.refreshLayoutHome = null;
  }
}
