/*
 * Wires AgreementDetailActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view under the source view and casts it to the field's type
 * before storing it in the activity. It attaches debounced click listeners to the image and the
 * button, and both of them call onViewClicked. unbind reverses this: it nulls the activity's view
 * fields and removes both listeners. A second unbind throws.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class AgreementDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AgreementDetailActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View ivAgreementDetailView;

  private View btnVipView;

  public AgreementDetailActivity_ViewBinding(AgreementDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    // Otherwise findRequiredView fails on the first id.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementDetailActivity_ViewBinding(final AgreementDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the error that is thrown
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_agreement_detail, "field 'ivAgreementDetail' and method 'onViewClicked'");
    target.ivAgreementDetail = Utils.castView(view, R.id.iv_agreement_detail, "field 'ivAgreementDetail'", ImageView.class);
    ivAgreementDetailView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgreementDetailType = Utils.findRequiredViewAsType(source, R.id.tv_agreement_detail_type, "field 'tvAgreementDetailType'", TextView.class);
    target.tvAgreementDetailTrade = Utils.findRequiredViewAsType(source, R.id.tv_agreement_detail_trade, "field 'tvAgreementDetailTrade'", TextView.class);
    target.tvAgreementDetailText = Utils.findRequiredViewAsType(source, R.id.tv_agreement_detail_text, "field 'tvAgreementDetailText'", TextView.class);
    target.tvAgreementDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_agreement_detail_time, "field 'tvAgreementDetailTime'", TextView.class);
    target.tvAgreementDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_agreement_detail_number, "field 'tvAgreementDetailNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onViewClicked'");
    target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", Button.class);
    btnVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementDetailActivity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAgreementDetail = null;
    target.tvAgreementDetailType = null;
    target.tvAgreementDetailTrade = null;
    target.tvAgreementDetailText = null;
    target.tvAgreementDetailTime = null;
    target.tvAgreementDetailNumber = null;
    target.btnVip = null;

    // Detaching the listeners lets the views stop holding references back to the activity through
    // the anonymous classes.
    ivAgreementDetailView.setOnClickListener(null);
    ivAgreementDetailView = null;
    btnVipView.setOnClickListener(null);
    btnVipView = null;
  }
}
