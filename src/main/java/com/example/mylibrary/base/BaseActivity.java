/*
 * Gives every screen the same onCreate sequence: register with AppManager, inflate getLayoutId(),
 * bind the ButterKnife fields, find and hook the first TitleBar, join EventBus if asked, then run
 * initView() and initData(). Binding comes before the init hooks, so subclasses can use the bound
 * views there. onDestroy undoes the EventBus and AppManager registrations.
 */
package com.example.mylibrary.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mylibrary.utils.CustomToast;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds the views, hooks the layout's TitleBar, registers
 * for EventBus when asked, then runs initView() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity implements OnTitleBarListener {
    private TitleBar titleBar;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The search starts at the content frame, so a TitleBar anywhere in the layout is found; a
        // layout without one leaves titleBar null and title clicks unhandled.
        titleBar = findTitleBar(findViewById(android.R.id.content));
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        if (enableEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    /**
     * Depth-first search in child order that returns the first match.
     */
    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar bar = findTitleBar(group.getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    /**
     * Keeps the window title and the TitleBar text the same when a subclass calls setTitle.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    public void toast(CharSequence text) {
        // Null text is passed on as null rather than as the string "null".
        CustomToast.showToast(this, text == null ? null : text.toString());
    }

    @Override
    public void onLeftClick(View v) {
        // The TitleBar's left button acts as back by default; title and right clicks do nothing
        // unless overridden.
        finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Checking registration, rather than calling enableEventBus() again, also unregisters an
        // activity that registered itself.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
