/*
 * Records 16 kHz mono 16-bit audio from the microphone into a WAV file and plays back the last
 * kept recording, reporting progress through a MainContract.View. startRecord opens an AudioRecord
 * and a file, and then a background thread copies samples into the file and computes a volume
 * level, while a main-thread tick runnable checks the elapsed time every 100 ms. willCancelRecord
 * and continueRecord switch the cancel flag during a recording, and stopRecord ends the thread and
 * then deletes, rejects or keeps the file. init must run first because it creates the directory
 * used for new files.
 */
package com.example.emptyapp.ui.home.uselaw.bean;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * 录音与播放。按住按钮时用 AudioRecord 录下 16kHz 单声道 PCM，写成 wav 文件；
 * 取消或过短（不足 1 秒）的录音会被删除，最长 60 秒，最后 10 秒倒计时。
 * 提示界面的更新都在主线程上通过 MainContract.View 完成。
 */
public class MainPresenter implements MainContract.Presenter {

    private static final int SAMPLE_RATE = 16000;
    private static final long MIN_TIME = 1000;
    private static final long MAX_TIME = 60 * 1000;
    private static final long TICK = 100;

    private Context context;
    private MainContract.View view;
    /**
     * Bound to the main looper, so tick and hide update the view on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private File dir;
    private File recordFile;
    /**
     * The last kept recording; each newly kept one replaces it, and the older file is deleted.
     */
    private File mp3;
    private AudioRecord audioRecord;
    private Thread recordThread;
    /**
     * Written by the caller's thread and read by the record thread, hence volatile; clearing it
     * ends the read loop.
     */
    private volatile boolean recording;
    /**
     * Latest level in dB, written by the record thread and read by tick.
     */
    private volatile int volume;
    private boolean cancel;
    private long startTime;
    private MediaPlayer player;
    private final Runnable hide = () -> view.hideTipView();

    public MainPresenter(Context context, MainContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void init() {
        // Falls back to internal cache when external cache is unavailable.
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        dir = new File(base, "voice");
        dir.mkdirs();
    }

    @Override
    public void startRecord() {
        // Ignores a second start while a recording is in progress.
        if (recording) {
            return;
        }
        // Drops a pending hide from an earlier too-short recording, so it cannot close this
        // recording's tip.
        handler.removeCallbacks(hide);
        // Minimum buffer in bytes; the recorder gets twice that, while each read takes
        // bufferSize/2 shorts, which is bufferSize bytes.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
            // If initialisation fails, the recorder is released and the method returns without
            // showing any tip.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                audioRecord = null;
                return;
            }
            recordFile = new File(dir, "voice_" + System.currentTimeMillis() + ".wav");
            final RandomAccessFile out = new RandomAccessFile(recordFile, "rw");
            // Reserves 44 zero bytes for the WAV header, which writeWavHeader fills in once the
            // data length is known.
            out.write(new byte[44]);
            audioRecord.startRecording();
            recording = true;
            cancel = false;
            startTime = SystemClock.elapsedRealtime();
            // Sized in shorts: bufferSize bytes divided by 2 bytes per sample.
            final short[] buffer = new short[bufferSize / 2];
            recordThread = new Thread(() -> {
                byte[] bytes = new byte[buffer.length * 2];
                try {
                    while (recording) {
                        int n = audioRecord.read(buffer, 0, buffer.length);
                        // Zero or error results from read are skipped and the loop reads again.
                        if (n <= 0) {
                            continue;
                        }
                        long sum = 0;
                        for (int i = 0; i < n; i++) {
                            // Square sum for RMS; a single squared short is at most about 1.07e9,
                            // and the running sum is a long.
                            sum += buffer[i] * buffer[i];
                            // Little-endian order, low byte first, as WAV PCM requires.
                            bytes[i * 2] = (byte) buffer[i];
                            bytes[i * 2 + 1] = (byte) (buffer[i] >> 8);
                        }
                        out.write(bytes, 0, n * 2);
                        double rms = Math.sqrt(sum / (double) n);
                        // dB relative to 1: an rms of 1000 gives 60 and full scale 32767 gives
                        // about 90; an rms of 1 or less gives 0.
                        volume = rms > 1 ? (int) (20 * Math.log10(rms)) : 0;
                    }
                    // Runs after recording is cleared and before stopRecord's join returns, so the
                    // header is complete before the file is deleted or kept.
                    writeWavHeader(out);
                    out.close();
                } catch (IOException e) {
                    Log.e("MainPresenter", "record: " + e.getMessage());
                }
            });
            recordThread.start();
        } catch (IOException | RuntimeException e) {
            Log.e("MainPresenter", "startRecord: " + e.getMessage());
            return;
        }
        // The tips and the first tick are reached only when the recorder and thread have started.
        view.showNormalTipView();
        view.showRecordingTipView();
        handler.postDelayed(tick, TICK);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            long used = SystemClock.elapsedRealtime() - startTime;
            // At 60 s the recording is stopped automatically and goes through the normal stop
            // checks.
            if (used >= MAX_TIME) {
                stopRecord();
                return;
            }
            // While the cancel tip is shown, neither countdown nor volume overwrites it, but
            // ticking continues.
            if (!cancel) {
                // Whole seconds left, rounded down. For example, 52,300 ms used leaves 7,700 ms,
                // which gives 7 and shows 8, so the countdown runs from 10 down to 1.
                long left = (MAX_TIME - used) / 1000;
                if (left < 10) {
                    view.showTimeOutTipView((int) left + 1);
                } else {
                    view.updateCurrentVolume(volume);
                }
            }
            handler.postDelayed(this, TICK);
        }
    };

    @Override
    public void willCancelRecord() {
        if (recording) {
            cancel = true;
            view.showCancelTipView();
        }
    }

    @Override
    public void continueRecord() {
        if (recording) {
            cancel = false;
            view.showRecordingTipView();
        }
    }

    @Override
    public void stopRecord() {
        if (!recording) {
            return;
        }
        // Removes pending ticks before recording is cleared.
        handler.removeCallbacks(tick);
        recording = false;
        try {
            // Waits for the thread to leave its loop and finish the header before the recorder is
            // stopped and released.
            recordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        long used = SystemClock.elapsedRealtime() - startTime;
        // Cancel is checked before the length check, so a cancelled long recording is still
        // deleted.
        if (cancel) {
            recordFile.delete();
            view.hideTipView();
        } else if (used < MIN_TIME) {
            // Under 1000 ms the file is discarded and the too-short tip stays for 1 s before hide
            // runs.
            recordFile.delete();
            view.showRecordTooShortTipView();
            handler.postDelayed(hide, 1000);
        } else {
            // Deletes the previous kept file; the equals check keeps the new file from being
            // deleted.
            if (mp3 != null && !mp3.equals(recordFile)) {
                mp3.delete();
            }
            mp3 = recordFile;
            view.hideTipView();
            List<File> files = new ArrayList<>();
            files.add(mp3);
            // The view receives a one-element list holding only the newest recording.
            view.showList(files);
        }
    }

    @Override
    public File getMp3() {
        return mp3;
    }

    @Override
    public void startPlayRecord() {
        // Nothing is played when no recording has been kept.
        if (mp3 == null) {
            return;
        }
        // A call during playback stops it instead, so this method toggles.
        if (player != null) {
            stopPlay();
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(mp3.getAbsolutePath());
            // On completion the player is released and the animation stopped through stopPlay.
            player.setOnCompletionListener(mp -> stopPlay());
            player.prepare();
            player.start();
            view.startPlayAnim();
        } catch (IOException | RuntimeException e) {
            Log.e("MainPresenter", "play: " + e.getMessage());
            player.release();
            player = null;
        }
    }

    private void stopPlay() {
        player.release();
        player = null;
        view.stopPlayAnim();
    }

    /**
     * 在文件开头写入 44 字节的 wav 头（16 位单声道 PCM）
     */
    private void writeWavHeader(RandomAccessFile out) throws IOException {
        // Audio byte count is the file length minus the header; for example, 1 s of audio gives
        // 32,000.
        long dataLen = out.length() - 44;
        int byteRate = SAMPLE_RATE * 2;
        out.seek(0);
        out.writeBytes("RIFF");
        // RandomAccessFile writes big-endian, so each number is byte-reversed into WAV's
        // little-endian order; the RIFF size is data length plus 36, for example 32,036.
        out.writeInt(Integer.reverseBytes((int) (dataLen + 36)));
        out.writeBytes("WAVEfmt ");
        // fmt chunk size 16, then format 1 (PCM), then channel count 1.
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        // Sample rate, byte rate 32,000, block align 2 and 16 bits per sample.
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        out.writeInt(Integer.reverseBytes(byteRate));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) dataLen));
    }
}
