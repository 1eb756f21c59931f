/*
 * Connects the activity's annotated fields and click handler to its views. The constructor looks
 * up each view by id under a root, casts it to the field's type, and for the six clickable ones
 * installs a debouncing listener that forwards to onViewClicked. unbind reverses this by nulling
 * the fields, detaching the listeners and clearing the target, and it may run only once.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.example.emptyapp.widget.RoundImageView;

public class EnterpriseCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EnterpriseCertificationActivity target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View touxiangView;
  private View dizhiView;
  private View hangyeView;
  private View guimoView;
  private View timeView;
  private View tijiaoView;

  public EnterpriseCertificationActivity_ViewBinding(EnterpriseCertificationActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseCertificationActivity_ViewBinding(final EnterpriseCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // The string is the description used in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_touxiang, "field 'btnTouxiang' and method 'onViewClicked'");
    target.btnTouxiang = Utils.castView(view, R.id.btn_touxiang, "field 'btnTouxiang'", RoundImageView.class);
    touxiangView = view;
    // Debouncing drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editName and recycler have no click handler, so no view reference is kept for them.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_dizhi, "field 'btnDizhi' and method 'onViewClicked'");
    target.btnDizhi = Utils.castView(view, R.id.btn_dizhi, "field 'btnDizhi'", TextView.class);
    dizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hangye, "field 'btnHangye' and method 'onViewClicked'");
    target.btnHangye = Utils.castView(view, R.id.btn_hangye, "field 'btnHangye'", TextView.class);
    hangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guimo, "field 'btnGuimo' and method 'onViewClicked'");
    target.btnGuimo = Utils.castView(view, R.id.btn_guimo, "field 'btnGuimo'", TextView.class);
    guimoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onViewClicked'");
    target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
    target.btnTijiao = Utils.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerView_lawyer_advice, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnterpriseCertificationActivity target = this.target;
    // A second call fails here instead of dereferencing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.btnTouxiang = null;
    target.editName = null;
    target.btnDizhi = null;
    target.btnHangye = null;
    target.btnGuimo = null;
    target.btnTime = null;
    target.btnTijiao = null;
    target.recycler = null;

    // Detaching listeners stops them from calling into the activity after unbinding.
    touxiangView.setOnClickListener(null);
    touxiangView = null;
    dizhiView.setOnClickListener(null);
    dizhiView = null;
    hangyeView.setOnClickListener(null);
    hangyeView = null;
    guimoView.setOnClickListener(null);
    guimoView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
  }
}
