/*
 * Shows an agreement text passed in through the launching Intent and chooses the title bar text
 * from the Intent's int code.
 */
package com.example.emptyapp.ui.login;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.example.emptyapp.R;
import com.example.mylibrary.base.BaseActivity;
import com.hjq.bar.TitleBar;

public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.content)
    TextView content;
    private String cont;
    private int code;

    @Override
    protected void initView() {
        super.initView();
        cont = getIntent().getStringExtra("content");
        // Without a "code" extra the value is -1. Only 1 and 2 set a title; any other value keeps
        // the title from the layout.
        code = getIntent().getIntExtra("code",-1);
        if (code==1) {
            title.setTitle("服务条款");
        } else if (code==2) {
            title.setTitle("隐私协议");
        }
        // The content is parsed as HTML with no image getter and no tag handler.
        content.setText(Html.fromHtml(cont, null, null));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }
}
