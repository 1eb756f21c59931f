// Stand-in for the chat UI kit (TUIKit) chat screen of the same name: title bar, "@" banner, message list
// and input bar, over the local IM of the V2TIMManager stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatLayout extends AbsChatLayout implements V2TIMManager.V2TIMAdvancedMsgListener {
    private final TitleBarLayout mTitleBar;
    private final TextView mAtInfoLayout;
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private final ChatManagerKit mChatManager = new ChatManagerKit();
    private ChatInfo mChatInfo;
    private onForwardSelectActivityListener mForwardSelectActivityListener;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mAtInfoLayout = new TextView(context);
        mAtInfoLayout.setTextColor(Color.parseColor("#1E88E5"));
        mAtInfoLayout.setVisibility(GONE);
        addView(mAtInfoLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMessageLayout = new MessageLayout(context);
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mInputLayout = new InputLayout(context);
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Wires the input bar to send into this chat and the message menu to delete and forward. */
    public void initDefault() {
        mInputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        mMessageLayout.setPopActionClickListener(new MessageLayout.OnPopActionClickListener() {
            @Override
            public void onDeleteMessageClick(int position, MessageInfo msg) {
                V2TIMManager.getInstance().deleteMessage(msg.getTimMessage());
                mMessageLayout.removeMessage(position);
            }

            @Override
            public void onForwardMessageClick(int position, MessageInfo msg) {
                if (mForwardSelectActivityListener != null) {
                    mForwardSelectActivityListener.onStartForwardSelectActivity(
                            ChatManagerKit.FORWARD_MODE_ONE_BY_ONE, new ArrayList<>(Collections.singletonList(msg)));
                }
            }
        });
    }

    /** Shows the chat's name and history and listens for its new messages. */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mChatManager.setCurrentChatInfo(chatInfo);
        mTitleBar.setTitle(chatInfo.getChatName());
        V2TIMManager manager = V2TIMManager.getInstance();
        manager.setShowName(chatInfo.getId(), chatInfo.getChatName());
        if (chatInfo.getType() == 2) {
            manager.joinGroup(chatInfo.getId());
        }
        List<MessageInfo> messages = new ArrayList<>();
        for (V2TIMMessage msg : manager.getHistoryMessageList(userID(), groupID())) {
            messages.add(new MessageInfo(msg));
        }
        mMessageLayout.setMessages(messages);
        mInputLayout.setChatInfo(chatInfo);
        manager.addAdvancedMsgListener(this);
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        if (V2TIMManager.getInstance().isInConversation(msg, userID(), groupID())) {
            new Handler(Looper.getMainLooper()).post(() -> mMessageLayout.addMessage(new MessageInfo(msg)));
        }
    }

    /**
     * The retry argument is ignored in this stub, and a failure only shows a toast; in TUIKit,
     * retry marks the resend of a message that failed earlier.
     */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (!mChatManager.sendMessage(msg)) {
            Toast.makeText(getContext(), "发送失败：未登录", Toast.LENGTH_SHORT).show();
        }
    }

    public void exitChat() {
        V2TIMManager.getInstance().removeAdvancedMsgListener(this);
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public TextView getAtInfoLayout() {
        return mAtInfoLayout;
    }

    public ChatManagerKit getChatManager() {
        return mChatManager;
    }

    public void setForwardSelectActivityListener(onForwardSelectActivityListener listener) {
        mForwardSelectActivityListener = listener;
    }

    private String userID() {
        return mChatInfo.getType() == 2 ? null : mChatInfo.getId();
    }

    private String groupID() {
        return mChatInfo.getType() == 2 ? mChatInfo.getId() : null;
    }
}
