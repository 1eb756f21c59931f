/*
 * Shows a non-focusable popup with a microphone icon, a volume bar and tip text, and switches
 * among the recording, cancel, too-short and countdown states. The icon, bar visibility and text
 * are set by separate calls.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.emptyapp.R;

/**
 * 录音时显示的提示浮层：麦克风图标、音量条和提示文字
 */
public class RecordVoicePopWindow extends PopupWindow {

    private ImageView ivMic;
    private ProgressBar pbVolume;
    private TextView tvTip;

    public RecordVoicePopWindow(Context context) {
        // Inflated with no parent, and the window wraps its content size.
        super(LayoutInflater.from(context).inflate(R.layout.pop_record_voice, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = getContentView();
        ivMic = view.findViewById(R.id.iv_record_mic);
        pbVolume = view.findViewById(R.id.pb_record_volume);
        tvTip = view.findViewById(R.id.tv_record_tip);
        // Not focusable, so the popup does not take focus from the window beneath it.
        setOutsideTouchable(false);
        setFocusable(false);
    }

    public void showRecordingTipView() {
        ivMic.setImageResource(R.mipmap.ic_record_mic);
        pbVolume.setVisibility(View.VISIBLE);
        tvTip.setText("手指上滑，取消发送");
    }

    public void showCancelTipView() {
        ivMic.setImageResource(R.mipmap.ic_record_cancel);
        // INVISIBLE keeps the bar's layout space, so the tip text does not shift.
        pbVolume.setVisibility(View.INVISIBLE);
        tvTip.setText("松开手指，取消发送");
    }

    public void showRecordTooShortTipView() {
        ivMic.setImageResource(R.mipmap.ic_record_cancel);
        pbVolume.setVisibility(View.INVISIBLE);
        tvTip.setText("录音时间太短");
    }

    public void showTimeOutTipView(int time) {
        // Changes only the text, leaving the icon and bar as the last state set them.
        tvTip.setText("还可以说" + time + "秒");
    }

    /**
     * 音量以分贝计，0 到 90 左右
     */
    public void updateCurrentVolume(int db) {
        // ProgressBar clamps values outside its range to its limits.
        pbVolume.setProgress(db);
    }
}
