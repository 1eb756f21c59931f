// Stand-in for the chat UI kit (TUIKit) registry of the app's chat and conversation hooks.
package com.tencent.qcloud.tim.uikit.base;

import java.util.ArrayList;
import java.util.List;

public class TUIKitListenerManager {
    private static final TUIKitListenerManager sInstance = new TUIKitListenerManager();

    private final List<TUIChatControllerListener> mChatListeners = new ArrayList<>();
    private final List<TUIConversationControllerListener> mConversationListeners = new ArrayList<>();

    public static TUIKitListenerManager getInstance() {
        return sInstance;
    }

    public void addChatListener(TUIChatControllerListener listener) {
        mChatListeners.add(listener);
    }

    public void addConversationListener(TUIConversationControllerListener listener) {
        mConversationListeners.add(listener);
    }

    public List<TUIChatControllerListener> getChatListeners() {
        return mChatListeners;
    }

    public List<TUIConversationControllerListener> getConversationListeners() {
        return mConversationListeners;
    }
}
