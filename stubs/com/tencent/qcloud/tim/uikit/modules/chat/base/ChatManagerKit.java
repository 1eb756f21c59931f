// Stand-in for the chat UI kit (TUIKit) class of the same name: sends and forwards the messages of the
// open chat through the local IM of the V2TIMManager stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class ChatManagerKit {
    public static final int FORWARD_MODE_ONE_BY_ONE = 0;

    private ChatInfo mChatInfo;

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    /** Sends msg to the open chat; false when the IM is not logged in. */
    public boolean sendMessage(MessageInfo msg) {
        boolean group = mChatInfo.getType() == 2;
        return V2TIMManager.getInstance().sendMessage(msg.getTimMessage(),
                group ? null : mChatInfo.getId(), group ? mChatInfo.getId() : null);
    }

    /**
     * Sends a copy of each message to id. The stand-in has no merged-message type and no offline push,
     * so every mode sends the messages one by one and offlineTitle is not used.
     */
    public void forwardMessage(List<MessageInfo> msgs, boolean isGroup, String id, String offlineTitle,
                               int forwardMode, boolean selfConversation, boolean retry, IUIKitCallBack callBack) {
        V2TIMManager manager = V2TIMManager.getInstance();
        for (MessageInfo msg : msgs) {
            V2TIMMessage copy = manager.copyMessage(msg.getTimMessage());
            if (!manager.sendMessage(copy, isGroup ? null : id, isGroup ? id : null)) {
                callBack.onError("ChatManagerKit", 6014, "not logged in");
                return;
            }
        }
        callBack.onSuccess(null);
    }

    /** Tells whether the chat is on screen. The stand-in keeps no unread counts, so nothing changes. */
    public void setChatFragmentShow(boolean show) {
    }
}
