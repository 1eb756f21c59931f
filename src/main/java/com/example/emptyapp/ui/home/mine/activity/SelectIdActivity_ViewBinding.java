/*
 * Binds SelectIdActivity's button, radio group and three radio buttons from the source view, and
 * routes debounced clicks on btn_renzheng to onViewClicked(). unbind clears those five fields and
 * the listener, and it may run only once.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class SelectIdActivity_ViewBinding implements Unbinder {
  private SelectIdActivity target;

  private View btnRenzhengClickView;

  public SelectIdActivity_ViewBinding(SelectIdActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectIdActivity_ViewBinding(final SelectIdActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException with this description if btn_renzheng is missing.
    view = Utils.findRequiredView(source, R.id.btn_renzheng, "field 'btnRenzheng' and method 'onViewClicked'");
    target.btnRenzheng = Utils.castView(view, R.id.btn_renzheng, "field 'btnRenzheng'", Button.class);
    btnRenzhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Only the button gets a listener here; the group's change listener is set by the activity
    // itself.
    target.rgTabBar = Utils.findRequiredViewAsType(source, R.id.rg_tab_bar, "field 'rgTabBar'", RadioGroup.class);
    target.rbPersional = Utils.findRequiredViewAsType(source, R.id.rb_persional, "field 'rbPersional'", RadioButton.class);
    target.rbQiyiye = Utils.findRequiredViewAsType(source, R.id.rb_qiyiye, "field 'rbQiyiye'", RadioButton.class);
    target.rbLvshi = Utils.findRequiredViewAsType(source, R.id.rb_lvshi, "field 'rbLvshi'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SelectIdActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRenzheng = null;
    target.rgTabBar = null;
    target.rbPersional = null;
    target.rbQiyiye = null;
    target.rbLvshi = null;

    btnRenzhengClickView.setOnClickListener(null);
    btnRenzhengClickView = null;
  }
}
