// Stand-in for the chat UI kit (TUIKit) class of the same name: a conversation picked as forward target.
package com.tencent.qcloud.tim.uikit.modules.forward.base;

import android.os.Parcel;
import android.os.Parcelable;

public class ConversationBean implements Parcelable {
    private final String conversationID;
    private final int isGroup;

    public ConversationBean(String conversationID, int isGroup) {
        this.conversationID = conversationID;
        this.isGroup = isGroup;
    }

    /** The peer's user id or the group id. */
    public String getConversationID() {
        return conversationID;
    }

    /** 1 = group. */
    public int getIsGroup() {
        return isGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationID);
        dest.writeInt(isGroup);
    }

    public static final Creator<ConversationBean> CREATOR = new Creator<ConversationBean>() {
        @Override
        public ConversationBean createFromParcel(Parcel in) {
            return new ConversationBean(in.readString(), in.readInt());
        }

        @Override
        public ConversationBean[] newArray(int size) {
            return new ConversationBean[size];
        }
    };
}
