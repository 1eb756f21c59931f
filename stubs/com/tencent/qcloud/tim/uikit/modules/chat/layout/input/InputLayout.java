// Stand-in for the chat UI kit (TUIKit) input bar of the same name: a text box with a send button and a
// "more" panel that shows the actions added to it. The stand-in has no voice, emoji, photo or file input.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {

    /** Called when "@" is typed in a group chat. */
    public interface OnStartActivityListener {
        void onStartGroupMemberSelectActivity();
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final EditText mTextInput;
    private final GridLayout mMorePanel;
    private MessageHandler mMessageHandler;
    private OnStartActivityListener mStartActivityListener;
    private ChatInfo mChatInfo;

    public InputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F6F6F6"));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(6), dp(6), dp(6), dp(6));
        mTextInput = new EditText(context);
        mTextInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        bar.addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView more = new TextView(context);
        more.setText("+");
        more.setContentDescription("更多");
        more.setGravity(Gravity.CENTER);
        more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        more.setTextColor(Color.BLACK);
        bar.addView(more, new LayoutParams(dp(40), dp(40)));
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMorePanel = new GridLayout(context);
        mMorePanel.setColumnCount(4);
        mMorePanel.setVisibility(GONE);
        addView(mMorePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        more.setOnClickListener(v -> mMorePanel.setVisibility(mMorePanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> {
            String text = mTextInput.getText().toString();
            if (TextUtils.isEmpty(text.trim()) || mMessageHandler == null) {
                return;
            }
            mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            mTextInput.setText("");
        });
        mTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && mChatInfo != null && mChatInfo.getType() == 2
                        && mStartActivityListener != null) {
                    mStartActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    /** Shows the chat's saved draft. */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        String draft = V2TIMManager.getInstance().getConversationDraft(userID(), groupID());
        if (!TextUtils.isEmpty(draft)) {
            mTextInput.setText(draft);
        }
    }

    /** Saves the current input as the chat's draft. */
    public void setDraft() {
        if (mChatInfo != null) {
            V2TIMManager.getInstance().setConversationDraft(userID(), groupID(), mTextInput.getText().toString());
        }
    }

    /** The stand-in has no video recording, so there is nothing to remove. */
    public void disableVideoRecordAction(boolean disable) {
    }

    public void addAction(InputMoreActionUnit action) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(0, dp(10), 0, dp(10));
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(action.getIconResId());
        item.addView(icon, new LayoutParams(dp(48), dp(48)));
        TextView title = new TextView(getContext());
        title.setText(action.getTitleId());
        title.setTextColor(Color.DKGRAY);
        item.addView(title);
        item.setOnClickListener(v -> {
            if (action.getOnClickListener() != null) {
                action.getOnClickListener().onClick();
            }
        });
        // Four equal columns.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        mMorePanel.addView(item, params);
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        mStartActivityListener = listener;
    }

    /** Completes the "@" just typed with the picked member. */
    public void updateInputText(String names, String ids) {
        // The ids argument is ignored in this stub, so sent text carries no list of mentioned
        // members; TUIKit keeps the ids so the group message names who was mentioned.
        mTextInput.append(names + " ");
    }

    private String userID() {
        return mChatInfo.getType() == 2 ? null : mChatInfo.getId();
    }

    private String groupID() {
        return mChatInfo.getType() == 2 ? mChatInfo.getId() : null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
