// Stand-in for the chat UI kit (TUIKit) chat listener of the same name: the app's hook that draws
// custom messages in the message list.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface TUIChatControllerListener {
    /** Draws the custom message msg into holder; false when msg is not this listener's. */
    boolean bindCommonViewHolder(ICustomMessageViewGroup holder, MessageInfo msg, int position,
                                 MessageLayout.OnItemLongClickListener onItemLongClickListener);
}
