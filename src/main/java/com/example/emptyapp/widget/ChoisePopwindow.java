/*
 * A shadowed popup whose three option labels each close it when tapped. No choice is recorded or
 * posted.
 */
package com.example.emptyapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.emptyapp.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 * 具有阴影效果的弹窗
 */
@SuppressLint("ViewConstructor")
public class ChoisePopwindow extends PartShadowPopupView {
    TextView tvAll, tvTime, tvPeace, tvAddress, tvHot;

    public ChoisePopwindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout must hold tv_all, tv_time and tv_peace, because the listeners below are set
        // without null checks.
        tvAll = findViewById(R.id.tv_all);
        tvTime = findViewById(R.id.tv_time);
        tvPeace = findViewById(R.id.tv_peace);

        tvAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvPeace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Logs each show and dismiss under the tag "tag".
     */
    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "onDismiss");
    }

    @Override
    protected int getImplLayoutId() {
        // Supplies the layout whose option views onCreate looks up.
        return R.layout.custom_shadow_popup;
    }


}
