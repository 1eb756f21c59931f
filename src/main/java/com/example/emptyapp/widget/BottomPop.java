/*
 * A bottom popup that lists strings in a RecyclerView, highlights the row the user taps, and on
 * confirm posts an EventBus event carrying the tapped index. The type given to the constructor
 * picks the event class. A zero layout id or item layout id falls back to the built-in layouts.
 * Row taps update pos and the adapter's highlighted row, and the confirm button reads pos and
 * type, then closes the popup.
 */
package com.example.emptyapp.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.emptyapp.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BottomPop extends BottomPopupView {
    private List<String> data = new ArrayList<>();
    /**
     * Index of the last tapped row. It stays -1 until a row is tapped, and the confirm handler
     * treats that as no choice.
     */
    private int pos = -1;
    /**
     * Picks which event class the confirm button posts.
     */
    private int type = -1;
    int checkedPosition = -1;
    TextView tv_cancel, tv_form;
    private Context context;
    protected int bindLayoutId;
    protected int bindItemLayoutId;
    RecyclerView recyclerView;

    public BottomPop(@NonNull Context context, List<String> data, int bindLayoutId, int bindItemLayoutId, int type) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
        this.context = context;
        this.data = data;
        this.type = type;
        // Called only after the fields are assigned, so the layout it inflates comes from
        // getImplLayoutId reading the bindLayoutId passed in.
        addInnerContent();
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId == 0 ? R.layout.pop_bottom : bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recy_choise);
        if (bindLayoutId != 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        tv_cancel = findViewById(R.id.btn_cancel);
        tv_form = findViewById(R.id.btn_form);
        // A custom layout may lack either button, and then that button simply gets no listener.
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        if (tv_form != null) {
            tv_form.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is posted while no row was tapped (pos -1). Types without a case
                    // (such as 2) post nothing but still dismiss.
                    switch (pos < 0 ? -1 : type) {
                        case 1:
                            EventBus.getDefault().post(new EventBackBean(pos));
                            break;
                        case 3:
                            EventBus.getDefault().post(new QYEventBackBean(pos));
                            break;
                        case 4:
                            EventBus.getDefault().post(new GMEventBackBean(pos));
                            break;
                        case 5:
                            EventBus.getDefault().post(new YHEventBackBean(pos));
                            break;
                        case 6:
                            EventBus.getDefault().post(new NXEventBackBean(pos));
                            break;
                        case 7:
                            EventBus.getDefault().post(new HTEventBackBean(pos));
                            break;
                        case 8:
                            EventBus.getDefault().post(new WTLXEventBackBean(pos));
                            break;
                    }
                    dismiss();


                }
            });
        }

        // Zero for the item layout id selects item_pop_bottom, which holds the tv_txt view that
        // the adapter binds.
        PopBottomAdapter popadapter = new PopBottomAdapter(context, bindItemLayoutId == 0 ? R.layout.item_pop_bottom : bindItemLayoutId, data);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(popadapter);

        // Registers rl_btn so taps on it reach the child-click listener below. Taps elsewhere in a
        // row are ignored.
        popadapter.addChildClickViewIds(R.id.rl_btn);
        // Starts with no row highlighted, because -1 matches no position.
        popadapter.select(-1);
        popadapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.rl_btn) {
                    // For example, tapping the third row sets pos to 2, and confirming with type 4
                    // then posts GMEventBackBean(2).
                    pos = position;
                    popadapter.select(position);
                    // Rebinds every row, so the previously highlighted row falls back to the
                    // normal style.
                    popadapter.notifyDataSetChanged();
                }
            }
        });
    }




}
