/*
 * Draws a custom hello message inside a chat item by inflating a small layout, attaching it to the
 * message's view group and showing the message text. A null payload shows a generic
 * unsupported-message string instead, and tapping the content opens EvaluateActivity.
 */
package com.example.emptyapp.ui.home.justice.helper;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.emptyapp.R;
import com.example.emptyapp.app.BaseApplication;
import com.example.emptyapp.ui.home.justice.activity.EvaluateActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 自定义消息的绘制
 */
public class CustomHelloTIMUIController {

    private static final String TAG = CustomHelloTIMUIController.class.getSimpleName();


    public static void onDraw(ICustomMessageViewGroup parent, CustomHelloMessage data, int position, MessageLayout.OnItemLongClickListener onItemLongClickListener, MessageInfo msg) {
        // With a null root, the inflated view's own layout_* attributes are not applied, and its
        // placement comes from the parent it is added to next.
        View rootView = LayoutInflater.from(BaseApplication.instance()).inflate(R.layout.test_custom_message_layout1, null, false);
        // 需要将 rootView 添加到 parent 中。
        parent.addMessageContentView(rootView);
        TextView text = rootView.findViewById(R.id.test_custom_message_tv);
        String nonSupportMsg = BaseApplication.instance().getString(R.string.no_support_msg);
        // Null data falls back to the unsupported-message text, so data.text is never read from a
        // null object.
        if (data == null) {
            text.setText(nonSupportMsg);
        } else {
            text.setText(data.text);
        }
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseApplication.instance(), EvaluateActivity.class);
                // The activity is started from the application context rather than an Activity,
                // and Android requires FLAG_ACTIVITY_NEW_TASK in that case or startActivity
                // throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.instance().startActivity(intent);
            }
        });
    }
}
