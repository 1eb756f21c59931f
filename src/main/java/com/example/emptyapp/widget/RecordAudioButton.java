/*
 * Turns a press-and-hold into recording callbacks: DOWN starts recording, dragging above the
 * button's top edge switches to a cancel warning and dragging back undoes it, and UP or CANCEL
 * stops. willCancel remembers which side of the edge the finger is on, so onWillCancelRecord and
 * onContinueRecord fire once per crossing, and the label follows the same state. onStopRecord is
 * called on release in both states.
 */
package com.example.emptyapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 按住说话按钮：按下开始录音，上滑到按钮上方提示取消，滑回继续，松开结束
 */
public class RecordAudioButton extends AppCompatButton {

    public interface OnVoiceButtonCallBack {
        void onStartRecord();

        void onStopRecord();

        void onWillCancelRecord();

        void onContinueRecord();
    }

    private OnVoiceButtonCallBack callBack;
    private boolean willCancel;

    public RecordAudioButton(Context context) {
        super(context);
    }

    public RecordAudioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVoiceButtonCallBack(OnVoiceButtonCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a callback the button behaves like an ordinary button.
        if (callBack == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                willCancel = false;
                setPressed(true);
                setText("松开 结束");
                callBack.onStartRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                // y is relative to this view, so a negative value means above its top edge;
                // sliding sideways or below the button does not count.
                boolean out = event.getY() < 0;
                if (out && !willCancel) {
                    willCancel = true;
                    setText("松开手指 取消发送");
                    callBack.onWillCancelRecord();
                } else if (!out && willCancel) {
                    willCancel = false;
                    setText("松开 结束");
                    callBack.onContinueRecord();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                setText("按住 说话");
                callBack.onStopRecord();
                break;
        }
        // Returning true for every action keeps the whole gesture here, so later events still
        // arrive after the finger leaves the view.
        return true;
    }
}
