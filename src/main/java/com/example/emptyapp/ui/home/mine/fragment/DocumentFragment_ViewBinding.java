/*
 * Connects DocumentFragment's list and refresh-layout fields to the views with the matching ids,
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

public class DocumentFragment_ViewBinding implements Unbinder {
  private DocumentFragment target;

  @UiThread
  public DocumentFragment_ViewBinding(DocumentFragment target, View source) {
    // The target is stored so unbind can null the fields it set.
    this.target = target;

    // Throws if the id is absent or the view has a different class; the quoted name identifies the
    // field in that error.
    target.recyclerViewZixun = Utils.findRequiredViewAsType(source, R.id.recyclerView_zixun, "field 'recyclerViewZixun'", RecyclerView.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayout_home, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any repeated call reaches the check above.
    this.target = null;

    target.recyclerViewZixun = null;
    target.refreshLayoutHome = null;
  }
}
