/*
 * Connects a PersonalInformationActivity to its layout views. The constructor looks up each
 * required view by resource id and stores it in the activity's fields. Seven of those views also
 * get a debouncing click listener that passes the clicked View to the activity's single
 * onViewClicked(View) handler. The binder keeps its own references to those clickable views so
 * that unbind can detach their listeners later. unbind reverses the work by nulling the activity
 * fields and clearing each listener, and it may be called only once.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.example.emptyapp.widget.RoundImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PersonalInformationActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View btnTouxiangClickView;

  private View rlXingbieClickView;

  private View btnLeixingClickView;

  private View editSuozaidiClickView;

  private View btnTijiaoClickView;

  private View rlKaipiaoClickView;

  private View rlBindPhoneClickView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window; the content view must already be set, or the required lookups fail.
   */
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent from the source view.
    view = Utils.findRequiredView(source, R.id.btn_touxiang, "field 'btnTouxiang' and method 'onViewClicked'");
    // castView checks that the found view really is a RoundImageView and throws, naming the field,
    // if the type does not match.
    target.btnTouxiang = Utils.castView(view, R.id.btn_touxiang, "field 'btnTouxiang'", RoundImageView.class);
    btnTouxiangClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding one to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners pass the clicked view, so onViewClicked has to branch on p0.getId()
        // to tell them apart.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only located and cast; they get no listener and no extra
    // reference here.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.btnXingbie = Utils.findRequiredViewAsType(source, R.id.btn_xingbie, "field 'btnXingbie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xingbie, "field 'rlXingbie' and method 'onViewClicked'");
    target.rlXingbie = Utils.castView(view, R.id.rl_xingbie, "field 'rlXingbie'", RelativeLayout.class);
    rlXingbieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_leixing, "field 'btnLeixing' and method 'onViewClicked'");
    target.btnLeixing = Utils.castView(view, R.id.btn_leixing, "field 'btnLeixing'", TextView.class);
    btnLeixingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editYouxiang = Utils.findRequiredViewAsType(source, R.id.edit_youxiang, "field 'editYouxiang'", EditText.class);
    target.btnBindPhone = Utils.findRequiredViewAsType(source, R.id.btn_bind_phone, "field 'btnBindPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_suozaidi, "field 'editSuozaidi' and method 'onViewClicked'");
    target.editSuozaidi = Utils.castView(view, R.id.edit_suozaidi, "field 'editSuozaidi'", TextView.class);
    editSuozaidiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnKaipiao = Utils.findRequiredViewAsType(source, R.id.btn_kaipiao, "field 'btnKaipiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
    target.btnTijiao = Utils.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
    btnTijiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kaipiao, "field 'rlKaipiao' and method 'onViewClicked'");
    target.rlKaipiao = Utils.castView(view, R.id.rl_kaipiao, "field 'rlKaipiao'", RelativeLayout.class);
    rlKaipiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_bind_phone has a click handler but no activity field, so it is found without a cast and
    // only its listener reference is kept.
    view = Utils.findRequiredView(source, R.id.rl_bind_phone, "method 'onViewClicked'");
    rlBindPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // Fails fast on a second unbind instead of dereferencing listener references that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references; rl_bind_phone is not listed because the activity
    // has no field for it.
    target.btnTouxiang = null;
    target.editName = null;
    target.rlName = null;
    target.btnXingbie = null;
    target.rlXingbie = null;
    target.btnLeixing = null;
    target.editYouxiang = null;
    target.btnBindPhone = null;
    target.editSuozaidi = null;
    target.btnKaipiao = null;
    target.btnTijiao = null;
    target.rlKaipiao = null;

    // Removing the listeners stops the views from keeping alive anonymous listeners that capture
    // the activity.
    btnTouxiangClickView.setOnClickListener(null);
    btnTouxiangClickView = null;
    rlXingbieClickView.setOnClickListener(null);
    rlXingbieClickView = null;
    btnLeixingClickView.setOnClickListener(null);
    btnLeixingClickView = null;
    editSuozaidiClickView.setOnClickListener(null);
    editSuozaidiClickView = null;
    btnTijiaoClickView.setOnClickListener(null);
    btnTijiaoClickView = null;
    rlKaipiaoClickView.setOnClickListener(null);
    rlKaipiaoClickView = null;
    rlBindPhoneClickView.setOnClickListener(null);
    rlBindPhoneClickView = null;
  }
}
