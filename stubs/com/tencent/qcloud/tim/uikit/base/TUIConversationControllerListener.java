// Stand-in for the chat UI kit (TUIKit) conversation listener of the same name: the app's hook that
// gives the text shown for a custom message in conversation lists.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface TUIConversationControllerListener {
    /** The text for msg, or null when msg is not this listener's. */
    CharSequence getConversationDisplayString(MessageInfo msg);
}
