/*
 * Binds all nine view fields of EvaluateActivity from a source view and attaches click listeners
 * to shop_photo and btn_form, both calling onViewClicked with the clicked view. Each clickable
 * view is kept in its own field, view7f090367 and view7f09007d, so unbind can detach both
 * listeners after it clears the activity's fields. unbind may be called once per instance.
 */
package com.example.emptyapp.ui.home.justice.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.example.emptyapp.widget.RatingBar;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View view7f090367;

  private View view7f09007d;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // The decor view of the activity window is the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id throws an exception naming the field and method, and castView
    // then insists on an ImageView.
    view = Utils.findRequiredView(source, R.id.shop_photo, "field 'shopPhoto' and method 'onViewClicked'");
    target.shopPhoto = Utils.castView(view, R.id.shop_photo, "field 'shopPhoto'", ImageView.class);
    view7f090367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // The rating widgets are the app's own RatingBar class, so the layout must use that type at
    // these ids; a platform RatingBar would fail the type check.
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", RatingBar.class);
    target.tvRatingBar1 = Utils.findRequiredViewAsType(source, R.id.tv_ratingBar1, "field 'tvRatingBar1'", TextView.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", RatingBar.class);
    target.tvRatingBar2 = Utils.findRequiredViewAsType(source, R.id.tv_ratingBar2, "field 'tvRatingBar2'", TextView.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingBar3, "field 'ratingBar3'", RatingBar.class);
    target.tvRatingBar3 = Utils.findRequiredViewAsType(source, R.id.tv_ratingBar3, "field 'tvRatingBar3'", TextView.class);
    target.editPinglun = Utils.findRequiredViewAsType(source, R.id.edit_pinglun, "field 'editPinglun'", EditText.class);
    // The local variable view is reused for the second clickable lookup, while the first view
    // stays reachable through view7f090367.
    view = Utils.findRequiredView(source, R.id.btn_form, "field 'btnForm' and method 'onViewClicked'");
    target.btnForm = Utils.castView(view, R.id.btn_form, "field 'btnForm'", Button.class);
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // The first call sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopPhoto = null;
    target.ratingBar1 = null;
    target.tvRatingBar1 = null;
    target.ratingBar2 = null;
    target.tvRatingBar2 = null;
    target.ratingBar3 = null;
    target.tvRatingBar3 = null;
    target.editPinglun = null;
    target.btnForm = null;

    // Listeners are detached through the stored views because the target fields above are already
    // null.
    view7f090367.setOnClickListener(null);
    view7f090367 = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
  }
}
