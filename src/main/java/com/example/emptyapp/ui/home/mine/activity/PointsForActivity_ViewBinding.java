/*
 * Binds PointsForActivity's three view fields to views found by id in the source view, and unbind
 * nulls them again; no listeners are attached.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PointsForActivity_ViewBinding implements Unbinder {
  private PointsForActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public PointsForActivity_ViewBinding(PointsForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointsForActivity_ViewBinding(PointsForActivity target, View source) {
    this.target = target;

    target.txtJifen = Utils.findRequiredViewAsType(source, R.id.txt_jifen, "field 'txtJifen'", TextView.class);
    target.recJifen = Utils.findRequiredViewAsType(source, R.id.rec_jifen, "field 'recJifen'", RecyclerView.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayout_home, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PointsForActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtJifen = null;
    target.recJifen = null;
    target.refreshLayoutHome = null;
  }
}
