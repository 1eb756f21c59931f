// Stand-in for the chat UI kit (TUIKit) "@" member picker: lists the members of the group passed under
// "groupInfo"; the tapped one comes back with result code 3 under "user_id_select" and
// "user_namecard_select".
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

public class StartGroupMemberSelectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroupInfo groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        setTitle(groupInfo.getChatName());
        List<String> members = V2TIMManager.getInstance().getGroupMemberList(groupInfo.getId());
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, members));
        setContentView(list);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("user_id_select", members.get(position));
            data.putExtra("user_namecard_select", members.get(position));
            setResult(3, data);
            finish();
        });
    }
}
