/*
 * Contract for a voice-recording screen, split into a View and a Presenter. The Presenter drives
 * recording: init, start, cancel-pending, continue, stop, fetching the resulting mp3 and playback.
 * The View shows the matching tips, the volume, time-out warnings, a file list and playback
 * animation.
 */
package com.example.emptyapp.ui.home.uselaw.bean;

import java.io.File;
import java.util.List;

//契约
public interface MainContract {
    /**
     * Callbacks a screen implements to reflect the recording state that a Presenter reports.
     */
    interface View{
        //初始化录音按钮（开始录音、取消录音）
        void showNormalTipView();
        void showCancelTipView();
        //显示录音提示界面
        void showRecordingTipView();
        //显示分贝
        void updateCurrentVolume(int db);
        //显示超出最大录音按钮
        void showTimeOutTipView(int time);
        //隐藏提示
        void hideTipView();
        //显示录音过短提示
        void showRecordTooShortTipView();
        //展示文件列表
        void showList(List<File> files);
        //播放录音区域动画
        void startPlayAnim();
        void stopPlayAnim();
    }
    /**
     * Recording actions a screen calls; getMp3 hands back the recorded file.
     */
    interface Presenter{
        //初始化
        void init();
        //开始录音
        void startRecord();
        //取消录音
        void willCancelRecord();
        //继续录音
        void continueRecord();
        //停止录音
        void stopRecord();
        //获取录音的mp3文件
        File getMp3();
        //播放录音
        void startPlayRecord();
    }
}
