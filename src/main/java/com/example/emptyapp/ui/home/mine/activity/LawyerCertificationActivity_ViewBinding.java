/*
 * Wires LawyerCertificationActivity's views for ButterKnife. Each view is looked up by id under a
 * source view and stored in the activity's field. Eight of them also get a debouncing click
 * listener that forwards to onViewClicked. Those eight views are kept so unbind can detach their
 * listeners. unbind clears all fields and listeners and may be called once only.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.example.emptyapp.widget.RoundImageView;

public class LawyerCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private LawyerCertificationActivity target;

  /**
   * These eight fields keep the clickable views so unbind can remove the listeners it set.
   */
  private View touxiangClickView;
  private View nameClickView;
  private View xingbieClickView;
  private View dizhiClickView;
  private View shanchangClickView;
  private View renshuClickView;
  private View signServiceClickView;
  private View tijiaoClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  public LawyerCertificationActivity_ViewBinding(LawyerCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawyerCertificationActivity_ViewBinding(final LawyerCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method when the id is missing from the layout. The
    // cast fails the same way when the view has another type.
    view = Utils.findRequiredView(source, R.id.btn_touxiang, "field 'btnTouxiang' and method 'onViewClicked'");
    target.btnTouxiang = Utils.castView(view, R.id.btn_touxiang, "field 'btnTouxiang'", RoundImageView.class);
    touxiangClickView = view;
    // Debouncing drops rapid repeat clicks, so one tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Edit fields also get click listeners forwarding to onViewClicked, which has no case for
    // them.
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'editName' and method 'onViewClicked'");
    target.editName = Utils.castView(view, R.id.edit_name, "field 'editName'", EditText.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xingbie, "field 'btnXingbie' and method 'onViewClicked'");
    target.btnXingbie = Utils.castView(view, R.id.btn_xingbie, "field 'btnXingbie'", TextView.class);
    xingbieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dizhi, "field 'btnDizhi' and method 'onViewClicked'");
    target.btnDizhi = Utils.castView(view, R.id.btn_dizhi, "field 'btnDizhi'", TextView.class);
    dizhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shanchang, "field 'btnShanchang' and method 'onViewClicked'");
    target.btnShanchang = Utils.castView(view, R.id.btn_shanchang, "field 'btnShanchang'", EditText.class);
    shanchangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_renshu, "field 'editRenshu' and method 'onViewClicked'");
    target.editRenshu = Utils.castView(view, R.id.edit_renshu, "field 'editRenshu'", EditText.class);
    renshuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is bound without a click listener. Its state changes are handled by the
    // listener set in initView.
    target.ckSignAgreement = Utils.findRequiredViewAsType(source, R.id.ck_sign_agreement, "field 'ckSignAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_service, "field 'tvSignService' and method 'onViewClicked'");
    target.tvSignService = Utils.castView(view, R.id.tv_sign_service, "field 'tvSignService'", TextView.class);
    signServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
    target.btnTijiao = Utils.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
    tijiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound for its adapter only, with no click listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_lawyer_advice, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LawyerCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call fails before touching any view.
    this.target = null;

    target.btnTouxiang = null;
    target.editName = null;
    target.btnXingbie = null;
    target.btnDizhi = null;
    target.btnShanchang = null;
    target.editRenshu = null;
    target.ckSignAgreement = null;
    target.tvSignService = null;
    target.btnTijiao = null;
    target.recyclerView = null;

    // Detaching each listener stops the views from keeping the activity reachable through it.
    touxiangClickView.setOnClickListener(null);
    touxiangClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    xingbieClickView.setOnClickListener(null);
    xingbieClickView = null;
    dizhiClickView.setOnClickListener(null);
    dizhiClickView = null;
    shanchangClickView.setOnClickListener(null);
    shanchangClickView = null;
    renshuClickView.setOnClickListener(null);
    renshuClickView = null;
    signServiceClickView.setOnClickListener(null);
    signServiceClickView = null;
    tijiaoClickView.setOnClickListener(null);
    tijiaoClickView = null;
  }
}
