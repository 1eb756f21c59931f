/*
 * A help screen using activity_help. Its rl_btn layout is injected, and taps on it go to
 * onViewClicked through ButterKnife.
 */
package com.example.emptyapp.ui.home.justice.activity;

import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.mylibrary.base.BaseActivity;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.rl_btn)
    RelativeLayout rlBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }


    @OnClick(R.id.rl_btn)
    public void onViewClicked() {

    }

}
