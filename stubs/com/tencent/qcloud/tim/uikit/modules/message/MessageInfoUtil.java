// Stand-in for the chat UI kit (TUIKit) message factory of the same name.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(V2TIMManager.getInstance().createTextMessage(text));
    }

    /** data: the payload (sent as UTF-8 bytes); description: readable text. The stand-in sends no extension. */
    public static MessageInfo buildCustomMessage(String data, String description, byte[] extension) {
        return new MessageInfo(V2TIMManager.getInstance()
                .createCustomMessage(data.getBytes(StandardCharsets.UTF_8), description));
    }
}
