/*
 * Wires AgreementActivity to its layout: it looks up each annotated view by id, casts it into the
 * activity's field, and attaches debounced click listeners that forward to onViewClicked for the
 * back icon and the two filter labels. unbind reverses this by clearing the fields and the
 * listeners. The views that carry listeners are kept in fields so that unbind can detach them
 * after the activity's references are gone.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AgreementActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the binding has already been
   * released.
   */
  private AgreementActivity target;

  private View ivAgreementLeftView;

  private View tvAgreementTypeView;

  private View tvAgreementTradeView;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Binds against the window's decor view, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_agreement_left, "field 'ivAgreementLeft' and method 'onViewClicked'");
    target.ivAgreementLeft = Utils.castView(view, R.id.iv_agreement_left, "field 'ivAgreementLeft'", ImageView.class);
    ivAgreementLeftView = view;
    // The debouncing listener ignores a second click that arrives before the current click has
    // finished being handled, so a quick double tap does not close the screen or open a dialog
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The search box only needs a field; its key handling is set in initView.
    target.edtAgreementSearch = Utils.findRequiredViewAsType(source, R.id.edt_agreement_search, "field 'edtAgreementSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement_type, "field 'tvAgreementType' and method 'onViewClicked'");
    target.tvAgreementType = Utils.castView(view, R.id.tv_agreement_type, "field 'tvAgreementType'", TextView.class);
    tvAgreementTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_trade, "field 'tvAgreementTrade' and method 'onViewClicked'");
    target.tvAgreementTrade = Utils.castView(view, R.id.tv_agreement_trade, "field 'tvAgreementTrade'", TextView.class);
    tvAgreementTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvAgreement = Utils.findRequiredViewAsType(source, R.id.rv_agreement, "field 'rvAgreement'", RecyclerView.class);
    target.refreshLayoutAgreement = Utils.findRequiredViewAsType(source, R.id.refreshLayout_agreement, "field 'refreshLayoutAgreement'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAgreementLeft = null;
    target.edtAgreementSearch = null;
    target.tvAgreementType = null;
    target.tvAgreementTrade = null;
    target.rvAgreement = null;
    target.refreshLayoutAgreement = null;

    // Listeners are removed from the saved views because the activity's own fields have just been
    // nulled.
    ivAgreementLeftView.setOnClickListener(null);
    ivAgreementLeftView = null;
    tvAgreementTypeView.setOnClickListener(null);
    tvAgreementTypeView = null;
    tvAgreementTradeView.setOnClickListener(null);
    tvAgreementTradeView = null;
  }
}
