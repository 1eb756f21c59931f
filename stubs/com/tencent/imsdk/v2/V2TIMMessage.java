// Stand-in for the IM SDK (com.tencent.imsdk:imsdk) class of the same name: one text or custom message
// kept by the local, in-process IM of V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    String msgID;
    String sender;
    String userID;
    String groupID;
    int elemType;
    String text;
    byte[] customData;
    String customDescription;

    public String getSender() {
        return sender;
    }

    public int getElemType() {
        return elemType;
    }

    public String getText() {
        return text;
    }

    public byte[] getCustomData() {
        return customData;
    }

    public String getCustomDescription() {
        return customDescription;
    }
}
