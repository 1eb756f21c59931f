// Stand-in for the chat UI kit (TUIKit) interface of the same name: the bubble a custom message is drawn in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    /** view becomes the bubble's content. */
    void addMessageContentView(View view);
}
