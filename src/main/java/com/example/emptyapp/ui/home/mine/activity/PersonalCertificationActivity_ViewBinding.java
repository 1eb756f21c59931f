/*
 * Wires PersonalCertificationActivity's views. The constructor looks up five views by id in the
 * source view and casts them into the activity's fields. Four of them get a debounced click
 * listener that forwards to target.onViewClicked, and those four are also kept here so unbind can
 * detach their listeners. unbind nulls the activity fields and these references and may run only
 * once.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.example.emptyapp.widget.RoundImageView;

public class PersonalCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call detects that the bindings are already
   * released.
   */
  private PersonalCertificationActivity target;

  private View btnTouxiangView;

  private View btnXingbieView;

  private View btnDizhiView;

  private View btnTijiaoView;

  public PersonalCertificationActivity_ViewBinding(PersonalCertificationActivity target) {
    // Binding against the decor view lets the lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCertificationActivity_ViewBinding(final PersonalCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_touxiang, "field 'btnTouxiang' and method 'onViewClicked'");
    target.btnTouxiang = Utils.castView(view, R.id.btn_touxiang, "field 'btnTouxiang'", RoundImageView.class);
    btnTouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name field gets no listener, so it is not kept for unbind.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_xingbie, "field 'btnXingbie' and method 'onViewClicked'");
    target.btnXingbie = Utils.castView(view, R.id.btn_xingbie, "field 'btnXingbie'", TextView.class);
    btnXingbieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dizhi, "field 'btnDizhi' and method 'onViewClicked'");
    target.btnDizhi = Utils.castView(view, R.id.btn_dizhi, "field 'btnDizhi'", TextView.class);
    btnDizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
    target.btnTijiao = Utils.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
    btnTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCertificationActivity target = this.target;
    // A second call throws here instead of touching views whose references are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTouxiang = null;
    target.editName = null;
    target.btnXingbie = null;
    target.btnDizhi = null;
    target.btnTijiao = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer reach it.
    btnTouxiangView.setOnClickListener(null);
    btnTouxiangView = null;
    btnXingbieView.setOnClickListener(null);
    btnXingbieView = null;
    btnDizhiView.setOnClickListener(null);
    btnDizhiView = null;
    btnTijiaoView.setOnClickListener(null);
    btnTijiaoView = null;
  }
}
