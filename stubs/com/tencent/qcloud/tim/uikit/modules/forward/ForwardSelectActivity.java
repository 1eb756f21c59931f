// Stand-in for the chat UI kit (TUIKit) forward target picker: lists the logged-in user's conversations;
// the checked ones come back with result code 101 under "forward_select_conversation_key".
package com.tencent.qcloud.tim.uikit.modules.forward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.forward.base.ConversationBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ForwardSelectActivity extends Activity {
    public static final int FORWARD_SELECT_ACTIVTY_CODE = 101;
    public static final String FORWARD_MODE = "forward_mode";
    public static final String FORWARD_SELECT_CONVERSATION_KEY = "forward_select_conversation_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<V2TIMConversation> conversations = V2TIMManager.getInstance().getConversationList();
        List<String> rows = new ArrayList<>();
        for (V2TIMConversation conversation : conversations) {
            rows.add(conversation.getShowName() + "\n" + displayString(conversation.getLastMessage()));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getIntExtra(FORWARD_MODE, 0) == 0 ? "逐条转发到" : "合并转发到");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button send = new Button(this);
        send.setText("发送");
        root.addView(send);
        setContentView(root);

        send.setOnClickListener(v -> {
            ArrayList<ConversationBean> picked = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < conversations.size(); i++) {
                if (checked.get(i)) {
                    V2TIMConversation conversation = conversations.get(i);
                    boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
                    picked.add(new ConversationBean(group ? conversation.getGroupID() : conversation.getUserID(), group ? 1 : 0));
                }
            }
            Intent data = new Intent();
            data.putParcelableArrayListExtra(FORWARD_SELECT_CONVERSATION_KEY, picked);
            setResult(FORWARD_SELECT_ACTIVTY_CODE, data);
            finish();
        });
    }

    private static String displayString(V2TIMMessage msg) {
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return msg.getText();
        }
        for (TUIConversationControllerListener listener : TUIKitListenerManager.getInstance().getConversationListeners()) {
            CharSequence text = listener.getConversationDisplayString(new MessageInfo(msg));
            if (text != null) {
                return text.toString();
            }
        }
        return msg.getCustomDescription() != null ? msg.getCustomDescription() : "[自定义消息]";
    }
}
