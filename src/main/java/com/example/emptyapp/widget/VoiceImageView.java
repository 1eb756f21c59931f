/*
 * Pulses the icon's opacity while audio plays: startPlay runs an endless fade between full and 30%
 * alpha, and stopPlay removes it.
 */
package com.example.emptyapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 播放录音时闪烁的喇叭图标
 */
public class VoiceImageView extends AppCompatImageView {

    public VoiceImageView(Context context) {
        super(context);
    }

    public VoiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPlay() {
        AlphaAnimation animation = new AlphaAnimation(1f, 0.3f);
        animation.setDuration(500);
        // INFINITE with REVERSE fades out over 500 ms and then back in, so one full pulse takes a
        // second.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        startAnimation(animation);
    }

    public void stopPlay() {
        // Once the animation is removed, the view is drawn with its own alpha again.
        clearAnimation();
    }
}
