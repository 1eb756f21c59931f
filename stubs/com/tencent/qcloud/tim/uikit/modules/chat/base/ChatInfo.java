// Stand-in for the chat UI kit (TUIKit) class of the same name: which chat to show.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMGroupAtInfo;

import java.io.Serializable;
import java.util.List;

public class ChatInfo implements Serializable {
    private String id;
    /** 1 = one-to-one, 2 = group (V2TIMConversation types). */
    private int type = 1;
    private String chatName;
    private List<V2TIMGroupAtInfo> atInfoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public List<V2TIMGroupAtInfo> getAtInfoList() {
        return atInfoList;
    }
}
