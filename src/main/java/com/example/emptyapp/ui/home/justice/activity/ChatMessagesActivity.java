/*
 * Shows a chat screen whose RecyclerView lists OptimizationBean rows through a ChatAdapter, with
 * views injected by ButterKnife from activity_chat_messages. initView builds the adapter on mList
 * and attaches it with a vertical layout. initData appends three fixed entries to that same list,
 * so the field must keep pointing at the list the adapter was given. Taps on rl_chat_context reach
 * onViewClicked through ChatMessagesActivity_ViewBinding.
 */
package com.example.emptyapp.ui.home.justice.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.OptimizationBean;
import com.example.emptyapp.ui.home.justice.adapter.ChatAdapter;
import com.example.emptyapp.widget.RoundImageView;
import com.example.mylibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChatMessagesActivity extends BaseActivity {
    @BindView(R.id.rl_chat_context)
    RelativeLayout rlChatContext;
    @BindView(R.id.img_yonghu)
    RoundImageView imgYonghu;
    @BindView(R.id.tv_yonghu)
    TextView tvYonghu;
    @BindView(R.id.img_qunzhu)
    RoundImageView imgQunzhu;
    @BindView(R.id.tv_qunzhu)
    TextView tvQunzhu;
    @BindView(R.id.recule_chat)
    RecyclerView reculeChat;
    private ChatAdapter adapter;
    /**
     * Shared with the adapter: initView hands this exact list object to ChatAdapter, so assigning
     * a new list to the field would leave the adapter holding the old one.
     */
    private List<OptimizationBean> mList = new ArrayList<>();

    @Override
    protected void initView() {
        adapter = new ChatAdapter(mList);

        // Vertical and not reversed, so rows are laid out top to bottom in list order.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        reculeChat.setLayoutManager(manager);
        reculeChat.setAdapter(adapter);

        // Child-view clicks inside ChatAdapter rows arrive here with the row position in the
        // adapter's data.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        // Appends three entries in order, each with its own title and the same time string, to the
        // list the adapter was built on.
        OptimizationBean bean = new OptimizationBean();
        bean.setTitle("一年级");
        bean.setTime("￥9999");
        mList.add(bean);
        OptimizationBean bean2 = new OptimizationBean();
        bean2.setTitle("二年级");
        bean2.setTime("￥9999");
        mList.add(bean2);
        OptimizationBean bean3 = new OptimizationBean();
        bean3.setTitle("三年级");
        bean3.setTime("￥9999");
        mList.add(bean3);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id looked up in ChatMessagesActivity_ViewBinding, because
        // each of those lookups is required.
        return R.layout.activity_chat_messages;
    }


    @OnClick(R.id.rl_chat_context)
    public void onViewClicked() {

    }
}
