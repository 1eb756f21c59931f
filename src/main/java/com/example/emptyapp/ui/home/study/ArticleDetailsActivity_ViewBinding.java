/*
 * Connects ArticleDetailsActivity's annotated fields to its layout. The constructor looks up each
 * required view by id, casts it and stores it in the target, and it gives the title bar a
 * debounced click listener that calls onViewClicked. unbind reverses this once, nulling the fields
 * and removing the listener; a second call throws.
 */
package com.example.emptyapp.ui.home.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.emptyapp.R;
import com.hjq.bar.TitleBar;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
  private ArticleDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View titleBarView;

  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    // With only the activity given, lookups start from its window's decor view, which contains the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailsActivity_ViewBinding(final ArticleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar' and method 'onViewClicked'");
    target.titleBar = Utils.castView(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    titleBarView = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClicked is not run twice in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.yueduNum = Utils.findRequiredViewAsType(source, R.id.yuedu_num, "field 'yueduNum'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleDetailsActivity target = this.target;
    // The target is nulled just below, which is how a second unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.title = null;
    target.yueduNum = null;
    target.time = null;
    target.img = null;
    target.txtContent = null;

    titleBarView.setOnClickListener(null);
    titleBarView = null;
  }
}
