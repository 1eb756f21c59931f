/*
 * Assigns ServiceActivity's thirteen view fields from a source view, and unbind clears them again.
 * Unlike the other bindings here, it registers no click listeners, because the activity declares
 * no click handlers. For that reason it keeps no extra view fields, and unbind only resets the
 * target's fields. Each binding instance can be unbound once.
 */
package com.example.emptyapp.ui.home.justice.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // Binds against the activity window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is not final here because no anonymous listener captures it.
   */
  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so binding stops at
    // the first bad id and the later fields stay unassigned.
    target.shopPhoto = Utils.findRequiredViewAsType(source, R.id.shop_photo, "field 'shopPhoto'", ImageView.class);
    target.tvEvaluateShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_shop_title, "field 'tvEvaluateShopTitle'", TextView.class);
    target.tvHaopingdu = Utils.findRequiredViewAsType(source, R.id.tv_haopingdu, "field 'tvHaopingdu'", TextView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressBar.class);
    target.tvRatingBar1 = Utils.findRequiredViewAsType(source, R.id.tv_ratingBar1, "field 'tvRatingBar1'", TextView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressBar.class);
    target.tvRatingBar2 = Utils.findRequiredViewAsType(source, R.id.tv_ratingBar2, "field 'tvRatingBar2'", TextView.class);
    target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress3, "field 'progress3'", ProgressBar.class);
    target.tvRatingBar3 = Utils.findRequiredViewAsType(source, R.id.tv_ratingBar3, "field 'tvRatingBar3'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rcPinglun = Utils.findRequiredViewAsType(source, R.id.rc_pinglun, "field 'rcPinglun'", RecyclerView.class);
    // btnForm and btnCancel are bound only as fields; this class attaches no click handling to
    // them.
    target.btnForm = Utils.findRequiredViewAsType(source, R.id.btn_form, "field 'btnForm'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopPhoto = null;
    target.tvEvaluateShopTitle = null;
    target.tvHaopingdu = null;
    target.progress1 = null;
    target.tvRatingBar1 = null;
    target.progress2 = null;
    target.tvRatingBar2 = null;
    target.progress3 = null;
    target.tvRatingBar3 = null;
    target.tvNumber = null;
    target.rcPinglun = null;
    target.btnForm = null;
    target.btnCancel = null;
  }
}
