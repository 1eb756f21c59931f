// Stand-in for the IM SDK (com.tencent.imsdk:imsdk) class of the same name: one conversation of the
// logged-in user in the local IM of V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    int type;
    String userID;
    String groupID;
    String showName;
    V2TIMMessage lastMessage;

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
