/*
 * Shows one conversation in the chat UI kit's ChatLayout, built from a ChatInfo passed in the
 * fragment arguments under "chatInfo". onCreateView inflates the layout and, only when that info
 * is present, runs initView and then ChatLayoutHelper with the chat id. initView adds three input
 * actions that open the urgent, help and complaints screens, and hooks message forwarding and
 * group-member selection to picker activities whose results come back through onActivityResult.
 * Forwarding keeps the mode and the selected messages in fields between launching the picker and
 * getting its result. The lifecycle methods tell the chat manager whether the fragment is showing,
 * save the input draft, stop audio and exit the chat.
 */
package com.example.emptyapp.ui.home.justice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.emptyapp.R;
import com.example.emptyapp.app.BaseApplication;
import com.example.emptyapp.ui.home.justice.activity.ComplaintsActivity;
import com.example.emptyapp.ui.home.justice.activity.HelpActivity;
import com.example.emptyapp.ui.home.justice.activity.UrgentActivity;
import com.example.emptyapp.ui.home.justice.helper.ChatLayoutHelper;
import com.example.mylibrary.manager.UiManager;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.forward.ForwardSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.forward.base.ConversationBean;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends BaseFragment {
    private static final String TAG = ChatFragment.class.getSimpleName();
    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    private TitleBarLayout mTitleBar;
    private View mBaseView;

    /**
     * Set together with mForwardSelectMsgInfos when the forward picker opens, and read when its
     * result arrives under request code 101.
     */
    private int mForwardMode;
    private List<MessageInfo> mForwardSelectMsgInfos = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        Bundle bundle = getArguments();
        // Without arguments or chat info, the layout is returned unconfigured and mChatLayout
        // stays null, which onResume, onPause and onDestroy check before use.
        if (bundle == null) {
            return mBaseView;
        }
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (mChatInfo == null) {
            return mBaseView;
        }
        // initView must run first because it assigns mChatLayout, which the helper customizes on
        // the next lines.
        initView();
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        helper.setGroupId(mChatInfo.getId());
        helper.customizeChatLayout(mChatLayout);
        return mBaseView;
    }

    private void initView() {
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);

        MessageLayout messageLayout = mChatLayout.getMessageLayout();
        messageLayout.setAvatar(R.mipmap.ic_moren);
        messageLayout.setAvatarRadius(50);
        messageLayout.setAvatarSize(new int[]{48, 48});

        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setLeftIcon(R.mipmap.ic_back_left);

        InputLayout inputLayout = mChatLayout.getInputLayout();
        inputLayout.disableVideoRecordAction(true);
        InputMoreActionUnit action = new InputMoreActionUnit();
        action.setIconResId(R.mipmap.ic_jiaji);
        action.setTitleId(R.string.jiaji);
        // The listener type is an inner class of InputMoreActionUnit, so it is created through the
        // action instance with action.new.
        action.setOnClickListener(action.new OnActionClickListener() {
            @Override
            public void onClick() {
                UiManager.switcher(ChatFragment.this.getActivity(), UrgentActivity.class);
            }
        });
        inputLayout.addAction(action);

        InputMoreActionUnit action1 = new InputMoreActionUnit();
        action1.setIconResId(R.mipmap.ic_help);
        action1.setTitleId(R.string.help);
        action1.setOnClickListener(action1.new OnActionClickListener() {

            @Override
            public void onClick() {
                UiManager.switcher(ChatFragment.this.getActivity(), HelpActivity.class);
            }
        });
        inputLayout.addAction(action1);

        InputMoreActionUnit action2 = new InputMoreActionUnit();
        action2.setIconResId(R.mipmap.ic_touisu);
        action2.setTitleId(R.string.tousu);
        action2.setOnClickListener(action2.new OnActionClickListener() {

            @Override
            public void onClick() {
                UiManager.switcher(ChatFragment.this.getActivity(), ComplaintsActivity.class);
            }
        });
        inputLayout.addAction(action2);


        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole host activity rather than just leaving this fragment.
                ChatFragment.this.getActivity().finish();
            }
        });
        // The right title button's click is replaced only in a one-to-one chat.
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        mChatLayout.setForwardSelectActivityListener(new AbsChatLayout.onForwardSelectActivityListener() {
            @Override
            public void onStartForwardSelectActivity(int mode, List<MessageInfo> msgInfos) {
                // The selected messages are not put in the intent, so they are kept here for
                // onActivityResult to forward once a target is chosen.
                mForwardMode = mode;
                mForwardSelectMsgInfos = msgInfos;
                Intent intent = new Intent(BaseApplication.instance(), ForwardSelectActivity.class);
                intent.putExtra("forward_mode", mode);
                // Request code 101 sends the picker's result to the forwarding branch of
                // onActivityResult.
                startActivityForResult(intent, 101);
            }
        });

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // 菜单定位使用的位置比列表位置小一
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });
        
        mChatLayout.getInputLayout().setStartActivityListener(new InputLayout.OnStartActivityListener() {
            @Override
            public void onStartGroupMemberSelectActivity() {
                Intent intent = new Intent(BaseApplication.instance(), StartGroupMemberSelectActivity.class);
                GroupInfo groupInfo = new GroupInfo();
                // The member picker gets a GroupInfo built only from this chat's id and name.
                groupInfo.setId(mChatInfo.getId());
                groupInfo.setChatName(mChatInfo.getChatName());
                intent.putExtra("groupInfo", groupInfo);
                // Request code 1 pairs with result code 3 in onActivityResult, which puts the
                // picked member's name and id into the input text.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Shows the at-info banner with the text for the value from getAtInfoType, or hides it for 0
     * or any other value. For example, a list holding a single type-2 entry gives 2 and shows
     * ui_at_all.
     */
    private void updateAtInfoLayout() {
        int type = getAtInfoType(mChatInfo.getAtInfoList());
        switch (type) {
            case 1:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(BaseApplication.instance().getString(R.string.ui_at_me));
                break;
            case 2:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(BaseApplication.instance().getString(R.string.ui_at_all));
                break;
            case 3:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(BaseApplication.instance().getString(R.string.ui_at_all_me));
                break;
            default:
                mChatLayout.getAtInfoLayout().setVisibility(View.GONE);
                break;
        }
    }

    // 1: @我, 2: @所有人, 3: @所有人并@我
    private int getAtInfoType(List<V2TIMGroupAtInfo> list) {
        // A null or empty list gives 0. The flags build up over all entries, so order does not
        // matter: one type-1 entry plus one type-2 entry gives 3, and so does a single type-3
        // entry. Entries of other types are ignored, so a list holding only those gives 0.
        if (list ==  null || list.isEmpty()) {
            return 0;
        }
        boolean isAtMe = false;
        boolean isAtAll = false;
        for (V2TIMGroupAtInfo atInfo : list) {
            if (atInfo.getAtType() == 1) {
                isAtMe = true;
            } else if (atInfo.getAtType() == 3) {
                isAtAll = true;
                isAtMe = true;
            } else if (atInfo.getAtType() == 2) {
                isAtAll = true;
            }
        }
        if (isAtAll && isAtMe) {
            return 3;
        }
        if (isAtAll) {
            return 2;
        }
        if (isAtMe) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The member result needs request 1 and result 3 together, and forwarding needs 101 for
        // both; any other pair does nothing here beyond the super call.
        if (requestCode == 1 && resultCode == 3) {
            String id = data.getStringExtra("user_id_select");
            String name = data.getStringExtra("user_namecard_select");
            mChatLayout.getInputLayout().updateInputText(name, id);
        } else if (
                requestCode == 101 && resultCode == 101) {
            // mForwardSelectMsgInfos stays null until the forward picker has been launched from
            // this fragment instance, so nothing is forwarded before then.
            if (data == null || mForwardSelectMsgInfos == null || mForwardSelectMsgInfos.isEmpty()) {
                return;
            }
            List<ConversationBean> conversationBeans = data.getParcelableArrayListExtra("forward_select_conversation_key");
            if (conversationBeans == null || conversationBeans.isEmpty()) {
                return;
            }

            for (int i = 0; i < conversationBeans.size(); i++) {
                // A getIsGroup value of 1 marks the target as a group; any other value is treated
                // as a one-to-one conversation.
                boolean isGroup = conversationBeans.get(i).getIsGroup() == 1;
                String conversationID = conversationBeans.get(i).getConversationID();
                // The name depends on the type of the current chat, not of the target, so every
                // target in this loop gets the same name.
                String conversationName;
                // For example, with login user "u1" and chat id "u2", a one-to-one chat gives "u1"
                // + and_text + "u2" + forward_chats_c2c. A group chat gives "u2" + forward_chats.
                if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
                    conversationName = mChatInfo.getId() + getString(R.string.forward_chats);
                } else {
                    conversationName = V2TIMManager.getInstance().getLoginUser() + getString(R.string.and_text) + mChatInfo.getId() + getString(R.string.forward_chats_c2c);
                }
                boolean isSameChat = false;
                // isSameChat is true only when the target id equals the current chat id; a null
                // target id counts as a different chat.
                if (conversationID != null && conversationID.equals(mChatInfo.getId())) {
                    isSameChat = true;
                }
                // Makes one forwardMessage call for each selected conversation, each with the same
                // message list and the mode saved when the picker opened.
                mChatLayout.getChatManager().forwardMessage(mForwardSelectMsgInfos
                        , isGroup, conversationID, conversationName, mForwardMode, isSameChat,false, new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {

                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {

                            }
                        });

            }
        }
    }


    private List<V2TIMMessage> MessgeInfo2TIMMessage(List<MessageInfo> msgInfos) {
        // Returns null rather than an empty list for null or empty input. Otherwise it returns the
        // underlying message of each MessageInfo, in the same order.
        if (msgInfos == null || msgInfos.isEmpty()) {
            return null;
        }
        List<V2TIMMessage> list = new ArrayList<>();
        for (int i = 0; i < msgInfos.size(); i++) {
            list.add(msgInfos.get(i).getTimMessage());
        }

        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mChatLayout is null when onCreateView returned early, and its chat manager may also be
        // null, so both are checked.
        if (mChatLayout != null && mChatLayout.getChatManager() != null) {
            mChatLayout.getChatManager().setChatFragmentShow(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mChatLayout != null) {
            if (mChatLayout.getInputLayout() != null) {
                // Pausing saves the current input as a draft and marks the fragment as hidden to
                // the chat manager; onResume marks it as shown again.
                mChatLayout.getInputLayout().setDraft();
            }
            if (mChatLayout.getChatManager() != null) {
                mChatLayout.getChatManager().setChatFragmentShow(false);
            }
        }
        // Runs even when the chat was never set up, because the player is reached through
        // getInstance rather than through mChatLayout.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChatLayout != null) {
            // Exits the chat only if the layout was set up; no other call is made on mChatLayout
            // after this.
            mChatLayout.exitChat();
        }
    }

}
