// Stand-in for the chat UI kit (TUIKit) voice message player. The stand-in sends no voice messages, so
// nothing is ever playing and stopping is a no-op.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer sInstance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    public void stopPlay() {
    }
}
