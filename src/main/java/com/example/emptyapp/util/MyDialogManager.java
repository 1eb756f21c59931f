/*
 * Static helpers that show XPopup dialogs: a single shared loading popup, a list popup anchored to
 * a view, and several confirm dialogs. The confirm dialogs differ only in title, button labels and
 * which listeners they forward. Each confirm dialog colors its message text red and passes false
 * as the last asConfirm argument. The loading popup lives in a static field so closeLoading can
 * dismiss whatever showLoading last opened. Every method touches views, so each must be called on
 * the UI thread.
 */
package com.example.emptyapp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.example.emptyapp.widget.ChoiseListPopwindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.List;

public class MyDialogManager {
    /**
     * There is only one shared popup. While it is showing, showLoading does nothing, even when
     * called from a different activity.
     */
    private static LoadingPopupView loadingPopup;


    /**
     * A popup dismissed by back press or an outside tap is replaced by the next showLoading.
     */
    public static void showLoading(Activity activity) {
        // The static reference keeps the popup, and through it the activity it was built with,
        // alive until closeLoading clears it or a later call replaces it.
        if (loadingPopup == null || !loadingPopup.isShow()) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(activity).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                    .asLoading("正在加载中").show();
        }
    }

    public static void closeLoading() {
        // Calling this with no popup does nothing. After any call, the next showLoading always
        // builds a new popup.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
    }

    public static void showChoiceDialog(final Context context, View view, List<String> list, int select) {
        // select is passed to ChoiseListPopwindow, and the popup is anchored at view. This method
        // registers no selection listener and both callbacks are empty, so whatever a choice does
        // happens inside ChoiseListPopwindow.
        ChoiseListPopwindow choiseListPopwindow = new ChoiseListPopwindow(context, list, select);
        BasePopupView basePopupView = new XPopup.Builder(context)
                .atView(view)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                    }
                })
                .asCustom(choiseListPopwindow);
        basePopupView.show();
    }

    public static void showCommonDialog(Context context, String msg) {
        // Untitled dialog whose confirm listener is empty and which has no cancel listener, so
        // neither button reports anything to the caller.
        ConfirmPopupView confirmPopupView = new XPopup.Builder(context)
                .asConfirm("", msg, "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }
                        , null
                        , false);
        confirmPopupView.getContentTextView().setTextColor(Color.RED);
        confirmPopupView.show();
    }

    /**
     * Like showCommonDialog, but with a title and with confirm forwarded. A null onConfirmListener
     * throws only when confirm is pressed, since the wrapper calls it directly.
     */
    public static void showCommonDialogTrue(Context context, String title, String msg, OnConfirmListener onConfirmListener) {
        ConfirmPopupView confirmPopupView = new XPopup.Builder(context)
                .asConfirm(title, msg, "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onConfirmListener.onConfirm();
                            }
                        }
                        , null
                        , false);
        confirmPopupView.getContentTextView().setTextColor(Color.RED);
        confirmPopupView.show();
    }


    /**
     * Untitled variant that forwards only confirm; the cancel button closes the dialog without a
     * callback.
     */
    public static void showCommonDialogClick(Context context, String msg, OnConfirmListener onConfirmListener) {
        ConfirmPopupView confirmPopupView = new XPopup.Builder(context)
                .asConfirm("", msg, "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onConfirmListener.onConfirm();
                            }
                        }
                        , null
                        , false);
        confirmPopupView.getContentTextView().setTextColor(Color.RED);
        confirmPopupView.show();
    }

    /**
     * Forwards both buttons. Each wrapper calls its listener directly, so both listeners must be
     * non-null by the time their button is pressed.
     */
    public static void showCommonDialogClick(Context context, String msg, OnConfirmListener onConfirmListener, OnCancelListener onCancelListener) {
        ConfirmPopupView confirmPopupView = new XPopup.Builder(context)
                .asConfirm("", msg, "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onConfirmListener.onConfirm();
                            }
                        }
                        , new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                onCancelListener.onCancel();
                            }
                        }
                        , false);
        confirmPopupView.getContentTextView().setTextColor(Color.RED);
        confirmPopupView.show();
    }

    /**
     * Same as the four-argument showCommonDialogClick except for the confirm button's label.
     */
    public static void showCommonDialogClickRe(Context context, String msg, OnConfirmListener onConfirmListener, OnCancelListener onCancelListener) {
        ConfirmPopupView confirmPopupView = new XPopup.Builder(context)
                .asConfirm("", msg, "取消", "去评价",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onConfirmListener.onConfirm();
                            }
                        }
                        , new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                onCancelListener.onCancel();
                            }
                        }
                        , false);
        confirmPopupView.getContentTextView().setTextColor(Color.RED);
        confirmPopupView.show();
    }

    /**
     * Same behavior as the four-argument showCommonDialogClick, button labels included.
     */
    public static void showCommonDialogClickTwo(Context context, String msg, OnConfirmListener onConfirmListener, OnCancelListener onCancelListener) {
        ConfirmPopupView confirmPopupView = new XPopup.Builder(context)
                .asConfirm("", msg, "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onConfirmListener.onConfirm();
                            }
                        }
                        , new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                onCancelListener.onCancel();
                            }
                        }
                        , false);
        confirmPopupView.getContentTextView().setTextColor(Color.RED);
        confirmPopupView.show();
    }

    /**
     * Only the confirm button is forwarded; the other button reports nothing to the caller.
     */
    public static void showCommonDialogClickSupply(Context context, String msg, OnConfirmListener onConfirmListener) {
        ConfirmPopupView confirmPopupView = new XPopup.Builder(context)
                .asConfirm("", msg, "未沟通", "已沟通",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onConfirmListener.onConfirm();
                            }
                        }
                        , null
                        , false);
        confirmPopupView.getContentTextView().setTextColor(Color.RED);
        confirmPopupView.show();
    }

    /**
     * Forwards both buttons, like the four-argument showCommonDialogClick, but with its own button
     * labels.
     */
    public static void showCommonDialogLocationClick(Context context, String msg, OnConfirmListener onConfirmListener, OnCancelListener onCancelListener) {
        ConfirmPopupView confirmPopupView = new XPopup.Builder(context)
                .asConfirm("", msg, "暂不开启", "去开启",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onConfirmListener.onConfirm();
                            }
                        }
                        , new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                onCancelListener.onCancel();
                            }
                        }
                        , false);
        confirmPopupView.getContentTextView().setTextColor(Color.RED);
        confirmPopupView.show();
    }

    public static void showCommonDialogDz(Context context, String msg) {
        // Back press and outside taps are turned off, so only the dialog's own buttons can close
        // it. Those buttons get empty labels, and the confirm listener is empty.
        ConfirmPopupView confirmPopupView = new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .asConfirm("", msg, "", "",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }
                        }
                        , null
                        , false);
        confirmPopupView.getContentTextView().setTextColor(Color.RED);
        confirmPopupView.show();
    }
}
