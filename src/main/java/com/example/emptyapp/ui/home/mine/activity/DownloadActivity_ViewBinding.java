/*
 * Connects DownloadActivity's recyclerViewDownload field to the view with id
 * recyclerView_download, and clears the field again on unbind.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  public DownloadActivity_ViewBinding(DownloadActivity target) {
    // When no root view is given, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
    this.target = target;

    target.recyclerViewDownload = Utils.findRequiredViewAsType(source, R.id.recyclerView_download, "field 'recyclerViewDownload'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DownloadActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDownload = null;
  }
}
