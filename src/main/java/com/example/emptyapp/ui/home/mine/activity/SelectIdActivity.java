/*
 * Lets the user pick one of three identity types and go on to the matching certification screen. A
 * RadioGroup listener records the choice in leixing as 1, 2 or 3, sets istrue, and switches the
 * button to its clickable background. The button handler reads those two fields and opens the
 * activity for that type, or toasts a prompt if nothing has been chosen.
 */
package com.example.emptyapp.ui.home.mine.activity;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.manager.UiManager;

public class SelectIdActivity extends BaseActivity {

    @BindView(R.id.rb_persional)
    RadioButton rbPersional;
    @BindView(R.id.rb_qiyiye)
    RadioButton rbQiyiye;
    @BindView(R.id.rb_lvshi)
    RadioButton rbLvshi;
    @BindView(R.id.rg_tab_bar)
    RadioGroup rgTabBar;
    @BindView(R.id.btn_renzheng)
    Button btnRenzheng;
    
    /**
     * Starts false, so a tap before any selection only shows the prompt.
     */
    private boolean istrue;
    /**
     * 1 leads to PersonalCertificationActivity, 2 to EnterpriseCertificationActivity and 3 to
     * LawyerCertificationActivity in onViewClicked.
     */
    private int leixing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_id;
    }

    @Override
    protected void initView() {
        super.initView();
        rgTabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id back from the group instead of using the checkedId
                // parameter.
                int i = rgTabBar.getCheckedRadioButtonId();
                switch (i) {
                    case R.id.rb_persional:
                        leixing = 1;
                        istrue = true;
                        btnRenzheng.setBackground(getResources().getDrawable(R.drawable.btn_red_shape_click));
                        break;
                    case R.id.rb_qiyiye:
                        leixing = 2;
                        istrue = true;
                        btnRenzheng.setBackground(getResources().getDrawable(R.drawable.btn_red_shape_click));
                        break;
                    case R.id.rb_lvshi:
                        leixing = 3;
                        istrue = true;
                        btnRenzheng.setBackground(getResources().getDrawable(R.drawable.btn_red_shape_click));
                        break;
                    case 0:
                        istrue = false;
                        btnRenzheng.setBackground(getResources().getDrawable(R.drawable.btn_red_shape));
                        break;
                    // Any other id leaves leixing, istrue and the background as they were.
                    default:
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btn_renzheng)
    public void onViewClicked() {
        // For example, checking rb_qiyiye sets leixing to 2 and istrue to true, so a tap here
        // opens EnterpriseCertificationActivity.
        if (istrue) {
            switch (leixing) {
                case 1:
                    UiManager.switcher(this, PersonalCertificationActivity.class);   // 个人认证
                    break;
                case 2:
                    UiManager.switcher(this, EnterpriseCertificationActivity.class);    // 企业认证
                    break;
                case 3:
                    UiManager.switcher(this, LawyerCertificationActivity.class);   // 律师认证
                    break;
                default:
                    break;
            }
        } else {
            toast("请选择身份");
        }
    }
}
