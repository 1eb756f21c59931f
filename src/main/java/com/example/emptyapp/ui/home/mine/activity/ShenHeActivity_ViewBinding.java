/*
 * Finds the tab strip and the pager by id under the activity's root and stores them in the
 * activity's fields, attaching no listeners. unbind clears both fields and may run only once,
 * since it nulls the target that marks the bindings as live.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.emptyapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShenHeActivity_ViewBinding implements Unbinder {
    private ShenHeActivity target;

    public ShenHeActivity_ViewBinding(ShenHeActivity target) {
        // Roots the search at the window decor view, which covers the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShenHeActivity_ViewBinding(ShenHeActivity target, View source) {
        this.target = target;

        target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
        target.uselawViewpager = Utils.findRequiredViewAsType(source, R.id.uselaw_viewpager, "field 'uselawViewpager'", ViewPager.class);

    }

    @Override
    public void unbind() {
        ShenHeActivity target = this.target;
        // A second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicindicator = null;
        target.uselawViewpager = null;

    }
}
