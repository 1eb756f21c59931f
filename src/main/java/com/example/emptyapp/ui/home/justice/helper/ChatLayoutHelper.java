/*
 * Adds one button to a chat screen's "more" input panel; tapping it builds a CustomHelloMessage,
 * serializes it to JSON with Gson and sends it as a custom message through the same ChatLayout
 * that received the button.
 */
package com.example.emptyapp.ui.home.justice.helper;

import android.content.Context;

import com.example.emptyapp.R;
import com.example.emptyapp.app.BaseApplication;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

/**
 * 组装聊天界面。
 */
public class ChatLayoutHelper {

    private static final String TAG = ChatLayoutHelper.class.getSimpleName();

    private Context mContext;

    private String groupId;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    /**
     * 用来设定自定义消息群组
     */
    public void setGroupId(String id) {
        groupId = id;
    }

    /**
     * 在输入区的更多面板中添加一个发送自定义消息的按钮。
     */
    public void customizeChatLayout(ChatLayout layout) {
        layout.getMessageLayout();
        InputLayout inputLayout = layout.getInputLayout();
        // The action's icon and title come from resource ids.
        InputMoreActionUnit action1 = new InputMoreActionUnit();
        action1.setIconResId(R.mipmap.yes);
        action1.setTitleId(R.string.div_cms);
        // OnActionClickListener is an inner class, so it needs an enclosing instance; action1
        // supplies it.
        action1.setOnClickListener(action1.new OnActionClickListener() {
            @Override
            public void onClick() {
                Gson gson = new Gson();
                CustomHelloMessage data = new CustomHelloMessage();
                // The UI kit's version constant rides inside the payload alongside the text and
                // link, so it is part of the serialized JSON.
                data.version = TUIKitConstants.version;
                data.text = BaseApplication.instance().getString(R.string.welcome_tip);
                data.link = "https://cloud.tencent.com/document/product/269/3794";
                // Gson turns the data object into a JSON string, which becomes the custom
                // message's content while data.text is passed separately as its description.
                String info = gson.toJson(data);
                MessageInfo msgInfo = MessageInfoUtil.buildCustomMessage(info, data.text, null);
                // The listener uses the layout passed to customizeChatLayout, so the message is
                // sent on the same chat the button was added to.
                layout.sendMessage(msgInfo, false);
            }
        });
        // The listener is attached before the action is added, so the button is already wired when
        // it reaches the panel.
        inputLayout.addAction(action1);
    }

    public void customizeMessageLayout(MessageLayout layout) {
    }

}
