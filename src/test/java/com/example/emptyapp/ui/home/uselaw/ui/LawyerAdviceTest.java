/*
 * Exercises the legal-advice form end to end under Robolectric. Images come in through the image
 * picker's album and camera paths, and a voice note is recorded by holding a button over a fake
 * microphone. The submission is then checked in the rows the test server stores. The grid adapter
 * holds the chosen images plus an add tile, and that tile disappears once four images are chosen,
 * which the tile counts below follow. fakeAudio has to be installed before record, because
 * recording reads from the ShadowAudioRecord source and playback length comes from the
 * ShadowMediaPlayer provider.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.uselaw.UseLawCase;
import com.ypx.imagepicker.PickerProxyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import server.Api;
import server.User;

/** 法律咨询: up to four images from the album and the camera, a held-down voice note, submit. */
public class LawyerAdviceTest extends UseLawCase {

    /**
     * Counts the grid's adapter items, which include the add tile while fewer than four images are
     * chosen.
     */
    private static int tiles(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView_lawyer_advice)).getAdapter().getItemCount();
    }

    /** Picks the files in the album the add tile opens. */
    private static void fromAlbum(Activity a, String... paths) {
        // The add tile opens a chooser whose 相册 entry shows the album, and each picture there is
        // found by a view tag equal to its absolute path.
        tap(a, R.id.up_img);
        tap(a, "相册");
        for (String p : paths) {
            a.getWindow().getDecorView().findViewWithTag(p).performClick();
        }
        // The confirm label counts picks against the limit of four, for example 完成(3/4) after
        // three picks.
        tap(a, "完成(" + paths.length + "/4)");
    }

    private static void touch(View v, int action, float y) {
        // Sends a single-pointer event at x = 10 and the given y, then idles so the handlers
        // posted by the button run before the next step.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0));
        idle();
    }

    @Test
    public void imagesVoiceAndSubmit() throws Exception {
        // A VIP user, so the button reads 免费咨询 and submitting goes to the server rather than the
        // plans screen.
        User u = vipUser();
        File pictures = pictures(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        String[] paths = new String[3];
        for (int i = 0; i < 3; i++) {
            paths[i] = png(pictures, "p" + i + ".png").getAbsolutePath();
        }
        LawyerAdviceActivity a = open(LawyerAdviceActivity.class);
        assertEquals("免费咨询", text(a, R.id.btn_lawyer_advice));

        // three from the album
        fromAlbum(a, paths);
        // Three images plus the add tile make four items.
        await(() -> tiles(a) == 4);
        // one from the camera: the grid is full, no add tile left
        tap(a, R.id.up_img);
        tap(a, "相机");
        // Choosing 相机 starts the picker's proxy activity, and building that activity from the
        // captured intent lets its own camera request be caught.
        PickerProxyActivity proxy = Robolectric.buildActivity(PickerProxyActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(proxy).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A PNG is written under the file name taken from EXTRA_OUTPUT before the result is
        // delivered, so the picker finds a file at the output location.
        png(pictures, output.getLastPathSegment());
        shadowOf(proxy).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // With four images there is no add tile: position 3 is a real image, so its close button
        // is shown.
        await(() -> tiles(a) == 4 && ((RecyclerView) a.findViewById(R.id.recyclerView_lawyer_advice))
                .findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_close).isShown());
        // remove one: the add tile comes back
        RecyclerView grid = a.findViewById(R.id.recyclerView_lawyer_advice);
        // Removing the first image leaves three, so the add tile returns at position 3 without a
        // close button, and the count stays at 4.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_close).performClick();
        idle();
        assertEquals(4, tiles(a));
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_close).getVisibility());

        // hold the button for 1.5 s to record, release, play it back
        fakeAudio();
        // A 1.5 s hold keeps the note, unlike the 300 ms hold in the next test.
        record(a, 1500, false);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_pic).getVisibility());
        // Playback animates the voice icon. The fake player reports 800 ms, so after 1000 ms
        // playback has ended and the animation has been cleared.
        tap(a, R.id.iv_voice);
        assertNotNull(a.findViewById(R.id.iv_voice).getAnimation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(a.findViewById(R.id.iv_voice).getAnimation());

        type(a, R.id.edt_lawyer_advice, "公司拖欠工资怎么办");
        tap(a, R.id.btn_lawyer_advice);
        // The activity finishes once the server accepts the form, and only then is the row there
        // to read.
        await(a::isFinishing);
        Map<String, Object> row = rows("consult", u).get(0);
        assertEquals("公司拖欠工资怎么办", row.get("content"));
        String voice = (String) row.get("fileAvidio");
        // The stored name is the last path segment of the returned URL, which is looked up in the
        // test server's upload directory.
        File stored = new File(server.store.uploadDir(), voice.substring(voice.lastIndexOf('/') + 1));
        byte[] head = new byte[4];
        try (RandomAccessFile f = new RandomAccessFile(stored, "r")) {
            f.readFully(head);
            // A canonical WAV header is 44 bytes, so a longer file also holds samples.
            assertTrue(f.length() > 44);
        }
        // RIFF at the start marks the upload as a WAV file.
        assertEquals("RIFF", new String(head, "US-ASCII"));
    }

    @Test
    public void removedImageAndShortOrCancelledVoiceAreNotKept() throws Exception {
        vipUser();
        File pictures = pictures(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String path = png(pictures, "only.png").getAbsolutePath();
        fakeAudio();
        LawyerAdviceActivity a = open(LawyerAdviceActivity.class);
        fromAlbum(a, path);
        // One image plus the add tile.
        await(() -> tiles(a) == 2);
        ((RecyclerView) a.findViewById(R.id.recyclerView_lawyer_advice)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.iv_close).performClick();
        idle();
        // With its only image gone, the add button falls back to the ic_photo drawable.
        assertEquals(R.mipmap.ic_photo, shadowOf(((ImageView) a.findViewById(R.id.up_img)).getDrawable()).getCreatedFromResId());
        tap(a, R.id.btn_lawyer_advice);
        assertEquals("图片不能为空", toast());

        // A 300 ms hold is too short, and a 1500 ms hold that slides off is cancelled, so neither
        // leaves a note that plays.
        record(a, 300, false);
        record(a, 1500, true);
        tap(a, R.id.iv_voice);
        assertNull(a.findViewById(R.id.iv_voice).getAnimation());
        record(a, 1500, false);
        tap(a, R.id.iv_voice);
        assertNotNull(a.findViewById(R.id.iv_voice).getAnimation());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoOverLubansLimitIsCompressedIntoTheGrid() throws Exception {
        vipUser();
        File pictures = pictures(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(pictures, "photo.jpg");
        // Random noise compresses poorly, so a 1000×800 JPEG at quality 90 ends up over the 100 KB
        // the test checks. The picture must still reach the grid.
        int[] noise = new int[1000 * 800];
        Random random = new Random(1);
        for (int i = 0; i < noise.length; i++) {
            // Each pixel gets an opaque alpha and a random 24-bit colour.
            noise[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(noise, 1000, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertTrue(photo.length() > 100 * 1024);
        LawyerAdviceActivity a = open(LawyerAdviceActivity.class);
        fromAlbum(a, photo.getAbsolutePath());
        await(() -> tiles(a) == 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureThatCannotBeCompressedIsNotListedAndEveryListedOneIsSent() throws Exception {
        vipUser();
        File pictures = pictures(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File broken = new File(pictures, "broken.jpg");
        // 150 KB of zeros has no image header, so it cannot be decoded or compressed.
        Files.write(broken.toPath(), new byte[150 * 1024]);
        LawyerAdviceActivity a = open(LawyerAdviceActivity.class);
        fromAlbum(a, png(pictures, "a.png").getAbsolutePath(), broken.getAbsolutePath(),
                png(pictures, "b.png").getAbsolutePath(), png(pictures, "c.png").getAbsolutePath());
        // aLLListFile holds the compressed files and is read by reflection. Only the three
        // decodable pictures reach it.
        await(() -> ((List<?>) ReflectionHelpers.getField(a, "aLLListFile")).size() == 3);
        // Lets the grid catch up with the list before its view holders are inspected.
        idle();
        // a, b, c and the add tile; removing a leaves b and c with their files
        RecyclerView grid = a.findViewById(R.id.recyclerView_lawyer_advice);
        // With three images, position 3 is the add tile, which has no close button.
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_close).getVisibility());
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_close).performClick();
        idle();
        assertEquals(3, tiles(a));
        AtomicInteger sent = new AtomicInteger();
        // The handler passed to answer counts the file parts of the upload and replies with
        // success, so the screen finishes.
        try (AutoCloseable c = answer("/api/register/legalAdviceMethod", r -> {
            sent.set(r.files("file").size());
            return Api.ok("提交成功", null);
        })) {
            tap(a, R.id.btn_lawyer_advice);
            await(a::isFinishing);
        }
        // Only b and c are sent, because the removed image's file left the list together with its
        // tile.
        assertEquals(2, sent.get());
    }

    /** A sine tone from the microphone, in real time; playback of any recording lasts 0.8 s. */
    private static void fakeAudio() {
        // Each read fills the buffer with a sine wave of amplitude 8000 and then sleeps 5 ms, so
        // recording proceeds at about the speed of real time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++) {
                    audioData[offsetInShorts + i] = (short) (Math.sin(i / 4.0) * 8000);
                }
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInShorts;
            }
        });
        // Every source the player opens reports a duration of 800 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
    }

    /** Holds the voice button for ms (sliding up off it first when cancelling), then lets go. */
    private static void record(Activity a, int ms, boolean cancel) {
        View button = a.findViewById(R.id.btnVoice);
        // Pressing down at y = 10 lands on the button. y = -200 is above it, which the cancel path
        // moves to before letting go.
        touch(button, MotionEvent.ACTION_DOWN, 10);
        // Idling the main looper for ms advances the clock while the button is held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        if (cancel) {
            touch(button, MotionEvent.ACTION_MOVE, -200);
        }
        touch(button, MotionEvent.ACTION_UP, cancel ? -200 : 10);
    }
}
