// Stand-in for the chat UI kit (TUIKit) base class of the chat screen.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public abstract class AbsChatLayout extends LinearLayout {

    /** Called when the user picks forward for msgInfos. */
    public interface onForwardSelectActivityListener {
        void onStartForwardSelectActivity(int mode, List<MessageInfo> msgInfos);
    }

    public AbsChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
