/*
 * A complaint form screen laid out by activity_complaints. ButterKnife injects an image, a name
 * label, a text input and a submit button, and routes taps on the button to onViewClicked.
 */
package com.example.emptyapp.ui.home.justice.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.mylibrary.base.BaseActivity;

public class ComplaintsActivity extends BaseActivity {

    @BindView(R.id.shop_photo)
    ImageView shopPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_pinglun)
    EditText editPinglun;
    @BindView(R.id.btn_form)
    Button btnForm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaints;
    }


    @OnClick(R.id.btn_form)
    public void onViewClicked() {
    }

}
