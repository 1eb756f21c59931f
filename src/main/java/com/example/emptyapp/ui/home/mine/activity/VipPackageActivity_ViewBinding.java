/*
 * Looks up the five views VipPackageActivity marks with @BindView and stores them in its fields,
 * throwing if any id is missing from source or holds a view of another type. unbind nulls the same
 * fields after clearing its own target, so a second call throws. No listeners are attached, so
 * there is nothing to detach.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.hjq.bar.TitleBar;

public class VipPackageActivity_ViewBinding implements Unbinder {
  private VipPackageActivity target;

  public VipPackageActivity_ViewBinding(VipPackageActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VipPackageActivity_ViewBinding(VipPackageActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.reVipType = Utils.findRequiredViewAsType(source, R.id.re_vip_type, "field 'reVipType'", RecyclerView.class);
    target.rcVipContent = Utils.findRequiredViewAsType(source, R.id.rc_vip_content, "field 'rcVipContent'", RecyclerView.class);
    target.rcVipZengzhi = Utils.findRequiredViewAsType(source, R.id.rc_vip_zengzhi, "field 'rcVipZengzhi'", RecyclerView.class);
    target.vipText = Utils.findRequiredViewAsType(source, R.id.vip_text, "field 'vipText'", TextView.class);
  }

  @Override
  public void unbind() {
    VipPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.reVipType = null;
    target.rcVipContent = null;
    target.rcVipZengzhi = null;
    target.vipText = null;
  }
}
