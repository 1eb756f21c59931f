/*
 * Splash screen that the user leaves by dragging its image downward. A press records the image's
 * bounds and the touch Y, and each downward move shifts the image. On release the image snaps
 * back; if any downward shift happened, the phone vibrates, MainActivity opens and this screen
 * finishes.
 */
package com.example.emptyapp.ui.splash;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.emptyapp.MainActivity;
import com.example.emptyapp.R;
import com.example.mylibrary.manager.UiManager;
import com.gyf.immersionbar.ImmersionBar;

public final class SplashActivity extends AppCompatActivity implements View.OnTouchListener {
    @BindView(R.id.iv_splash)
    AppCompatImageView ivSplash;
    private Vibrator vib;
    private int lastY = 0;
    /**
     * Image bounds captured on ACTION_DOWN so ACTION_UP can put the image back exactly where it
     * started.
     */
    private int startL, startT, startR, startB;
    private static final String TAG = "SplashActivity";
    /**
     * Becomes true once a move has shifted the image down, and is reset before switching screens.
     */
    private boolean openLock = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView, so iv_splash is already in the layout when
        // ButterKnife looks it up.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentBar().init();
        initView();
    }

    private void initView() {
        vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        ivSplash.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int eventY = (int) event.getY(); // 初始的Y值
        int eventX = (int) event.getX(); // 初始的X值
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = (int) event.getY(); // 获得第一次按下的Y值
                startL = ivSplash.getLeft();
                startT = ivSplash.getTop();
                startR = ivSplash.getRight();
                startB = ivSplash.getBottom();
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY is only set on press, so dy is measured from the press point: pressing at
                // 100 and moving to 130 gives dy 30. Moves at or above the press point are
                // ignored.
                int dy = eventY - lastY; // 移动偏移量
                if (dy > 0) {
                    ivSplash.offsetTopAndBottom(dy);
                    openLock = true;    // 向下拖动后，改变状态
                }
                break;
            case MotionEvent.ACTION_UP:    //抬起时将图片复位
                ivSplash.layout(startL, startT, startR, startB);
                if (openLock) {    //判断开关状态
                    // 触动震动
                    vib.vibrate(200);
                    openLock = false;
                    UiManager.switcher(this, MainActivity.class);
                    finish();   //关闭当前页面
                }
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the later MOVE and UP events coming
        // to this listener.
        return true;
    }

    /**
     * 页面关闭时停止震动
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Stops the 200 ms vibration if the screen leaves view while it is still running.
        vib.cancel();
    }
}
