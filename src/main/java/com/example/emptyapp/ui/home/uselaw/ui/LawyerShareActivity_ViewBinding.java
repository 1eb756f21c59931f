/*
 * Looks up the share activity's six views by id under a root view and stores them in its fields.
 * It also sends clicks on the region and year rows to the activity's onViewClicked. Each lookup
 * throws when the id is missing or the view has the wrong type, so the activity's layout must be
 * set before construction. unbind clears the fields, then removes the two click listeners through
 * the references kept here, and throws if it is called twice.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LawyerShareActivity_ViewBinding implements Unbinder {
  private LawyerShareActivity target;

  /**
   * Held so unbind can detach the listener after the activity's llQuyu field is nulled.
   */
  private View llQuyuClickView;

  private View llNianxianClickView;

  public LawyerShareActivity_ViewBinding(LawyerShareActivity target) {
    // With the decor view as root, setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerShareActivity_ViewBinding(final LawyerShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvLawyerShareOne = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_share_one, "field 'tvLawyerShareOne'", TextView.class);
    target.tvLawyerShareTwo = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_share_two, "field 'tvLawyerShareTwo'", TextView.class);
    target.recyclerViewLawyer = Utils.findRequiredViewAsType(source, R.id.recyclerView_lawyer, "field 'recyclerViewLawyer'", RecyclerView.class);
    target.refreshLayoutLawyer = Utils.findRequiredViewAsType(source, R.id.refreshLayout_lawyer, "field 'refreshLayoutLawyer'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_quyu, "field 'llQuyu' and method 'onViewClicked'");
    target.llQuyu = Utils.castView(view, R.id.ll_quyu, "field 'llQuyu'", LinearLayout.class);
    llQuyuClickView = view;
    // Debounced, so a fast second tap does not call onViewClicked twice and open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nianxian, "field 'llNianxian' and method 'onViewClicked'");
    target.llNianxian = Utils.castView(view, R.id.ll_nianxian, "field 'llNianxian'", LinearLayout.class);
    llNianxianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LawyerShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat unbind is caught by the check above.
    this.target = null;

    target.tvLawyerShareOne = null;
    target.tvLawyerShareTwo = null;
    target.recyclerViewLawyer = null;
    target.refreshLayoutLawyer = null;
    target.llQuyu = null;
    target.llNianxian = null;

    // Removed through the saved views, because the activity fields are already null.
    llQuyuClickView.setOnClickListener(null);
    llQuyuClickView = null;
    llNianxianClickView.setOnClickListener(null);
    llNianxianClickView = null;
  }
}
