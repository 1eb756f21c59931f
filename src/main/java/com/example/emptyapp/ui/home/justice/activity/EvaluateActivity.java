/*
 * A rating screen with three RatingBar widgets, each mirrored into its own TextView, plus an
 * image, a comment input and a submit button from activity_evaluate. initData registers one
 * listener per bar, and each listener writes only to its matching label. Clicks on shop_photo and
 * btn_form share a single onViewClicked handler that branches on the view id.
 */
package com.example.emptyapp.ui.home.justice.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.emptyapp.R;
import com.example.emptyapp.widget.RatingBar;
import com.example.mylibrary.base.BaseActivity;

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.shop_photo)
    ImageView shopPhoto;
    @BindView(R.id.ratingBar1)
    RatingBar ratingBar1;
    @BindView(R.id.tv_ratingBar1)
    TextView tvRatingBar1;
    @BindView(R.id.ratingBar2)
    RatingBar ratingBar2;
    @BindView(R.id.tv_ratingBar2)
    TextView tvRatingBar2;
    @BindView(R.id.ratingBar3)
    RatingBar ratingBar3;
    @BindView(R.id.tv_ratingBar3)
    TextView tvRatingBar3;
    @BindView(R.id.edit_pinglun)
    EditText editPinglun;
    @BindView(R.id.btn_form)
    Button btnForm;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // ratingBar1 must already be bound when this runs, or the call throws
        // NullPointerException; each bar gets its own listener, so a change on bar 1 updates only
        // tvRatingBar1.
        ratingBar1.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Adding an empty string to the float gives Java's default float text: a rating of
                // 3 shows as "3.0" and a rating of 3.5 shows as "3.5".
                tvRatingBar1.setText(RatingCount + "");
            }
        });
        ratingBar2.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                tvRatingBar2.setText(RatingCount + "");
            }
        });
        ratingBar3.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                tvRatingBar3.setText(RatingCount + "");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }


    @OnClick({R.id.shop_photo, R.id.btn_form})
    public void onViewClicked(View view) {

        // Both bound ids arrive through this one method and are told apart by view id.
        switch (view.getId()) {
            case R.id.shop_photo:
                break;
            case R.id.btn_form:
                break;
        }
    }

}
