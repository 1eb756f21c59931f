// Stand-in for the chat UI kit (TUIKit) message wrapper of the same name.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    private final V2TIMMessage timMessage;

    public MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    /** Sent by the logged-in user. */
    public boolean isSelf() {
        String sender = timMessage.getSender();
        return sender == null || sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
