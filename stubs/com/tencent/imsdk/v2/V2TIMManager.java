// Stand-in for the IM SDK (com.tencent.imsdk:imsdk) V2TIMManager. The real SDK needs its native library
// and the vendor's IM servers; this one is a local, in-process IM service: it keeps every one-to-one and
// group conversation of the process in memory and hands new messages to the open chats at once.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {

    /** Told of every message stored, own ones included. */
    public interface V2TIMAdvancedMsgListener {
        void onRecvNewMessage(V2TIMMessage msg);
    }

    private static final V2TIMManager sInstance = new V2TIMManager();

    // Service side: shared by every user of the process.
    private final Map<String, List<V2TIMMessage>> mHistory = new LinkedHashMap<>();
    private final Map<String, Set<String>> mGroupMembers = new HashMap<>();
    private final Map<String, String> mNames = new HashMap<>();
    private final Map<String, Set<String>> mDeleted = new HashMap<>();
    private final Map<String, String> mDrafts = new HashMap<>();
    private final List<V2TIMAdvancedMsgListener> mListeners = new CopyOnWriteArrayList<>();
    private long mSeq;

    // Client side.
    private String mLoginUser;

    public static V2TIMManager getInstance() {
        return sInstance;
    }

    /** A fresh SDK start has nobody logged in. */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        mLoginUser = null;
        return true;
    }

    /** Accepts any non-empty userID with a non-empty userSig. */
    public synchronized boolean login(String userID, String userSig) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            return false;
        }
        mLoginUser = userID;
        return true;
    }

    public synchronized String getLoginUser() {
        return mLoginUser;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        msg.text = text;
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        msg.customData = data;
        msg.customDescription = description;
        return msg;
    }

    /** A new message with the content of msg, for forwarding. */
    public V2TIMMessage copyMessage(V2TIMMessage msg) {
        V2TIMMessage copy = new V2TIMMessage();
        copy.elemType = msg.elemType;
        copy.text = msg.text;
        copy.customData = msg.customData;
        copy.customDescription = msg.customDescription;
        return copy;
    }

    /** Names shown for a user or group id in conversation lists. */
    public synchronized void setShowName(String id, String name) {
        if (!TextUtils.isEmpty(name)) {
            mNames.put(id, name);
        }
    }

    /** The logged-in user joins the group (it is made on first join). */
    public synchronized void joinGroup(String groupID) {
        if (mLoginUser != null) {
            members(groupID).add(mLoginUser);
        }
    }

    public synchronized List<String> getGroupMemberList(String groupID) {
        return new ArrayList<>(members(groupID));
    }

    /**
     * Sends msg from the logged-in user to userID (one-to-one) or groupID. Returns false when nobody
     * is logged in.
     */
    public boolean sendMessage(V2TIMMessage msg, String userID, String groupID) {
        synchronized (this) {
            if (mLoginUser == null) {
                return false;
            }
            msg.msgID = String.valueOf(++mSeq);
            msg.sender = mLoginUser;
            msg.userID = groupID == null ? userID : null;
            msg.groupID = groupID;
            if (groupID != null) {
                members(groupID).add(mLoginUser);
            }
            history(conversationKey(mLoginUser, msg.userID, groupID)).add(msg);
        }
        for (V2TIMAdvancedMsgListener listener : mListeners) {
            listener.onRecvNewMessage(msg);
        }
        return true;
    }

    /** Whether msg belongs to the logged-in user's conversation with userID or groupID. */
    public synchronized boolean isInConversation(V2TIMMessage msg, String userID, String groupID) {
        if (groupID != null) {
            return groupID.equals(msg.groupID);
        }
        return msg.groupID == null && mLoginUser != null
                && conversationKey(mLoginUser, userID, null).equals(conversationKey(msg.sender, msg.userID, null));
    }

    public synchronized List<V2TIMMessage> getHistoryMessageList(String userID, String groupID) {
        List<V2TIMMessage> list = new ArrayList<>();
        if (mLoginUser == null) {
            return list;
        }
        Set<String> deleted = deleted();
        for (V2TIMMessage msg : history(conversationKey(mLoginUser, userID, groupID))) {
            if (!deleted.contains(msg.msgID)) {
                list.add(msg);
            }
        }
        return list;
    }

    /** Deletes msg for the logged-in user only. */
    public synchronized void deleteMessage(V2TIMMessage msg) {
        deleted().add(msg.msgID);
    }

    /** The logged-in user's conversations that hold a message, newest first. */
    public synchronized List<V2TIMConversation> getConversationList() {
        List<V2TIMConversation> list = new ArrayList<>();
        if (mLoginUser == null) {
            return list;
        }
        for (Map.Entry<String, List<V2TIMMessage>> entry : mHistory.entrySet()) {
            List<V2TIMMessage> messages = entry.getValue();
            if (messages.isEmpty()) {
                continue;
            }
            V2TIMConversation conversation = new V2TIMConversation();
            String key = entry.getKey();
            if (key.startsWith("group_")) {
                conversation.type = V2TIMConversation.V2TIM_GROUP;
                conversation.groupID = key.substring(6);
                if (!members(conversation.groupID).contains(mLoginUser)) {
                    continue;
                }
            } else {
                V2TIMMessage first = messages.get(0);
                String peer = mLoginUser.equals(first.sender) ? first.userID
                        : mLoginUser.equals(first.userID) ? first.sender : null;
                if (peer == null) {
                    continue;
                }
                conversation.type = V2TIMConversation.V2TIM_C2C;
                conversation.userID = peer;
            }
            String id = conversation.groupID != null ? conversation.groupID : conversation.userID;
            conversation.showName = mNames.containsKey(id) ? mNames.get(id) : id;
            conversation.lastMessage = messages.get(messages.size() - 1);
            list.add(conversation);
        }
        Collections.sort(list, (a, b) -> Long.compare(Long.parseLong(b.lastMessage.msgID), Long.parseLong(a.lastMessage.msgID)));
        return list;
    }

    public synchronized void setConversationDraft(String userID, String groupID, String draft) {
        if (mLoginUser != null) {
            mDrafts.put(mLoginUser + "/" + conversationKey(mLoginUser, userID, groupID), draft);
        }
    }

    public synchronized String getConversationDraft(String userID, String groupID) {
        if (mLoginUser == null) {
            return null;
        }
        return mDrafts.get(mLoginUser + "/" + conversationKey(mLoginUser, userID, groupID));
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        mListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        mListeners.remove(listener);
    }

    private static String conversationKey(String self, String userID, String groupID) {
        if (groupID != null) {
            return "group_" + groupID;
        }
        // The same key for both sides of a one-to-one chat.
        return self.compareTo(userID) < 0 ? "c2c_" + self + "|" + userID : "c2c_" + userID + "|" + self;
    }

    private List<V2TIMMessage> history(String key) {
        List<V2TIMMessage> list = mHistory.get(key);
        if (list == null) {
            list = new ArrayList<>();
            mHistory.put(key, list);
        }
        return list;
    }

    private Set<String> members(String groupID) {
        Set<String> set = mGroupMembers.get(groupID);
        if (set == null) {
            set = new LinkedHashSet<>();
            mGroupMembers.put(groupID, set);
        }
        return set;
    }

    private Set<String> deleted() {
        Set<String> set = mDeleted.get(mLoginUser);
        if (set == null) {
            set = new HashSet<>();
            mDeleted.put(mLoginUser, set);
        }
        return set;
    }
}
