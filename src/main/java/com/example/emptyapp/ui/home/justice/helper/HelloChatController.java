/*
 * Draws text_link custom IM messages in the chat list and supplies their preview text in the
 * conversation list. Both paths share parse, which decodes the message's custom bytes as UTF-8
 * JSON into CustomHelloMessage and keeps the result only when businessID is text_link.
 */
package com.example.emptyapp.ui.home.justice.helper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.nio.charset.StandardCharsets;

/**
 * 自定义消息的聊天界面绘制与会话列表文字。
 */
public class HelloChatController implements TUIChatControllerListener {

    @Override
    public boolean bindCommonViewHolder(ICustomMessageViewGroup holder, MessageInfo msg, int position,
                                        MessageLayout.OnItemLongClickListener onItemLongClickListener) {
        // Returning false for any element that is not custom leaves drawing that message to the
        // caller.
        if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return false;
        }
        // 解析不了的自定义消息传 null，显示为不支持的消息
        CustomHelloTIMUIController.onDraw(holder, parse(msg), position, onItemLongClickListener, msg);
        return true;
    }

    /**
     * Returns null for missing data, text that is not JSON, an empty document or another
     * businessID. Gson builds the object through its no-argument constructor, so JSON lacking
     * businessID keeps the default "text_link" and is accepted.
     */
    static CustomHelloMessage parse(MessageInfo msg) {
        byte[] data = msg.getTimMessage().getCustomData();
        if (data == null) {
            return null;
        }
        try {
            CustomHelloMessage hello = new Gson().fromJson(new String(data, StandardCharsets.UTF_8), CustomHelloMessage.class);
            if (hello != null && "text_link".equals(hello.businessID)) {
                return hello;
            }
        } catch (JsonParseException e) {
            // 不是 JSON
        }
        return null;
    }

    public static class HelloConversationController implements TUIConversationControllerListener {

        @Override
        public CharSequence getConversationDisplayString(MessageInfo msg) {
            CustomHelloMessage hello = parse(msg);
            // Null when the message is not a text_link message; otherwise the message text, which
            // may itself be null.
            return hello == null ? null : hello.text;
        }
    }
}
