/*
 * Binds the views of the consultation layout into the activity's fields by id, and routes clicks
 * on the submit button and the image button to onViewClicked through a debouncing listener. The
 * one-argument constructor binds against the window's decor view; unbind reverses every assignment
 * and listener so the views no longer refer to the activity.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.example.emptyapp.widget.RecordAudioButton;
import com.example.emptyapp.widget.VoiceImageView;

public class LawyerAdviceActivity_ViewBinding implements Unbinder {
  private LawyerAdviceActivity target;

  private View btnLawyerAdviceView;

  private View upImgView;

  public LawyerAdviceActivity_ViewBinding(LawyerAdviceActivity target) {
    // The window's decor view serves as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerAdviceActivity_ViewBinding(final LawyerAdviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, with the
    // quoted text naming the field.
    target.edtLawyerAdvice = Utils.findRequiredViewAsType(source, R.id.edt_lawyer_advice, "field 'edtLawyerAdvice'", EditText.class);
    target.recyclerViewLawyerAdvice = Utils.findRequiredViewAsType(source, R.id.recyclerView_lawyer_advice, "field 'recyclerViewLawyerAdvice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_lawyer_advice, "field 'btnLawyerAdvice' and method 'onViewClicked'");
    target.btnLawyerAdvice = Utils.castView(view, R.id.btn_lawyer_advice, "field 'btnLawyerAdvice'", Button.class);
    btnLawyerAdviceView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not start two
    // submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", VoiceImageView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btnVoice, "field 'btnVoice'", RecordAudioButton.class);
    target.rlZizhi = Utils.findRequiredViewAsType(source, R.id.rl_zizhi, "field 'rlZizhi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.up_img, "field 'upImg' and method 'onViewClicked'");
    target.upImg = Utils.castView(view, R.id.up_img, "field 'upImg'", ImageView.class);
    upImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LawyerAdviceActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtLawyerAdvice = null;
    target.recyclerViewLawyerAdvice = null;
    target.btnLawyerAdvice = null;
    target.ivVoice = null;
    target.rlPic = null;
    target.btnVoice = null;
    target.rlZizhi = null;
    target.upImg = null;

    // Listeners are cleared because they capture the activity as target; without this the views
    // would keep it reachable.
    btnLawyerAdviceView.setOnClickListener(null);
    btnLawyerAdviceView = null;
    upImgView.setOnClickListener(null);
    upImgView = null;
  }
}
