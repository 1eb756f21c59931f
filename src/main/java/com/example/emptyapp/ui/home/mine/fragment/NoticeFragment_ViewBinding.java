/*
 * Looks up the two views declared with @BindView on NoticeFragment from the inflated layout, and
 * clears those fields on unbind.
 */
package com.example.emptyapp.ui.home.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if R.id.refreshLayout_home is missing or is not a
    // SmartRefreshLayout.
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayout_home, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
    target.recyclerViewZixun = Utils.findRequiredViewAsType(source, R.id.recyclerView_zixun, "field 'recyclerViewZixun'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutHome = null;
    target.recyclerViewZixun = null;
  }
}
