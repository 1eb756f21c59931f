// Stand-in for the XPopup library (com.lxj.xpopup): only what this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A popup is a full-screen view added over the activity's decor view: a dimmed backdrop holding
 * the content container. The content is inflated from getImplLayoutId() once; onCreate() runs
 * once, before the first show.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected FrameLayout contentContainer;
    private boolean contentAdded;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#80000000"));
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
        contentContainer = new FrameLayout(context);
        // Touches on the content must not reach the backdrop.
        contentContainer.setClickable(true);
        addView(contentContainer);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Inflates getImplLayoutId() into the content container; later calls do nothing.
     */
    protected void addInnerContent() {
        if (contentAdded) {
            return;
        }
        contentAdded = true;
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, true);
        }
    }

    /**
     * Where the content sits on the screen: centred, wrapping its content.
     */
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /**
     * Where the popup itself sits in the decor view: the whole screen.
     */
    protected FrameLayout.LayoutParams getPopupLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        addInnerContent();
        if (!created) {
            created = true;
            onCreate();
        }
        contentContainer.setLayoutParams(getContentLayoutParams());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Added at once with no show animation, so onShow and the callback below run within this
        // call. The library calls them only after its show animation ends.
        decor.addView(this, getPopupLayoutParams());
        showing = true;
        requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findEditText(contentContainer);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        onShow();
        if (popupInfo.callback != null) {
            // Only onShow and onDismiss reach the callback in this stub. The library also reports
            // creation and the moments before showing and before dismissing.
            popupInfo.callback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        // Removed at once, so onDismiss and the callback run inside dismiss() itself. The library
        // runs them after its dismiss animation.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        onDismiss();
        if (popupInfo.callback != null) {
            popupInfo.callback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            // Used once: let go of the anchor and the callback.
            popupInfo.atView = null;
            popupInfo.callback = null;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
