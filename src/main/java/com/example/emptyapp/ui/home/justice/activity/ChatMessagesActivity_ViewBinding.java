/*
 * Connects ChatMessagesActivity's annotated fields to views in its layout and routes taps on
 * rl_chat_context to onViewClicked. The constructor looks up each view and stores the clickable
 * one in view7f090311, so unbind can later detach its listener after clearing every field. A
 * binding can be unbound only once.
 */
package com.example.emptyapp.ui.home.justice.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.example.emptyapp.widget.RoundImageView;

public class ChatMessagesActivity_ViewBinding implements Unbinder {
  private ChatMessagesActivity target;

  private View view7f090311;

  public ChatMessagesActivity_ViewBinding(ChatMessagesActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatMessagesActivity_ViewBinding(final ChatMessagesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent, and
    // castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_chat_context, "field 'rlChatContext' and method 'onViewClicked'");
    target.rlChatContext = Utils.castView(view, R.id.rl_chat_context, "field 'rlChatContext'", RelativeLayout.class);
    view7f090311 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgYonghu = Utils.findRequiredViewAsType(source, R.id.img_yonghu, "field 'imgYonghu'", RoundImageView.class);
    target.tvYonghu = Utils.findRequiredViewAsType(source, R.id.tv_yonghu, "field 'tvYonghu'", TextView.class);
    target.imgQunzhu = Utils.findRequiredViewAsType(source, R.id.img_qunzhu, "field 'imgQunzhu'", RoundImageView.class);
    target.tvQunzhu = Utils.findRequiredViewAsType(source, R.id.tv_qunzhu, "field 'tvQunzhu'", TextView.class);
    target.reculeChat = Utils.findRequiredViewAsType(source, R.id.recule_chat, "field 'reculeChat'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatMessagesActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlChatContext = null;
    target.imgYonghu = null;
    target.tvYonghu = null;
    target.imgQunzhu = null;
    target.tvQunzhu = null;
    target.reculeChat = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
  }
}
