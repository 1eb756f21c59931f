/*
 * A shadowed drop-down popup that lists strings and, on a single tap, posts an EventBus event
 * carrying the tapped index and its text, then closes. The type from the constructor picks the
 * event class. The one-argument constructor leaves data as an empty list, so that popup shows no
 * rows.
 */
package com.example.emptyapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.emptyapp.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 具有阴影效果的弹窗
 */
@SuppressLint("ViewConstructor")
public class ChoiseListPopwindow extends PartShadowPopupView {

    private List<String> data = new ArrayList<>();
    private Context context;
    private int type = -1;

    public ChoiseListPopwindow(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ChoiseListPopwindow(@NonNull Context mcontext, List<String> data, int type) {
        super(mcontext);
        this.context = mcontext;
        this.data = data;
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recy_choise);
        // No selection is set here, so the adapter's index stays -1 and every row keeps the normal
        // style.
        PopBottomAdapter adapter = new PopBottomAdapter(context, R.layout.item_pop_bottom, data);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // For example, with type 2, tapping row 0 holding "A" posts HYEventBackBean(0,
                // "A"). Any type other than 1 or 2 posts nothing.
                switch (type) {
                    case 1:
                        EventBus.getDefault().post(new HTEventBackBean(position, data.get(position)));
                        break;
                    case 2:
                        EventBus.getDefault().post(new HYEventBackBean(position, data.get(position)));
                        break;
                }

                // Runs for every type, so a tap with an unmatched type just closes the popup.
                dismiss();
            }
        });
    }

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
        // This layout must hold recy_choise, which onCreate looks up and fills.
        return R.layout.view_check_dialog;
    }


}
