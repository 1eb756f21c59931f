/*
 * Finds the order screen's title bar, order list and refresh layout by id and stores them in the
 * activity's fields. unbind sets the same three fields back to null. One instance serves a single
 * target and can be unbound only once.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The decor view is the root searched for all three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view found has a different
    // class, and names the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayout_home, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // Calling unbind a second time ends here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvOrder = null;
    target.refreshLayoutHome = null;
  }
}
