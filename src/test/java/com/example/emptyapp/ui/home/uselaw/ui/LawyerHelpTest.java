/*
 * Fills the case-entrustment form and checks both the stored row and how the activity keeps its
 * two image lists in step. Unlike the advice form, images are added one at a time by tapping the
 * grid's last tile, whose chooser offers 相册 or 相机 through the picker's proxy activity. The second
 * test reads the activity's aLLListFile and aLLList fields by reflection to show that a picture
 * which fails compression enters neither list.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.uselaw.UseLawCase;
import com.ypx.imagepicker.PickerProxyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import server.User;

/** 案件委托: type, address, content, price range and images. */
public class LawyerHelpTest extends UseLawCase {

    @Test
    public void entrustmentIsStoredWithImages() throws Exception {
        User u = vipUser();
        File pictures = pictures(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File[] images = {png(pictures, "a.png"), png(pictures, "b.png")};
        LawyerHelpActivity a = open(LawyerHelpActivity.class);
        assertEquals("提交", text(a, R.id.btn_submit));
        tap(a, R.id.weituo_type);
        tap(a, "劳动争议案件");
        tap(a, "确定");
        tap(a, R.id.wettuo_dizhi);
        // Confirming the address picker without changing it gives its default, 北京市-北京市-朝阳区.
        tap(a, "确定");
        assertEquals("北京市-北京市-朝阳区", text(a, R.id.wettuo_dizhi));
        type(a, R.id.txt_content, "被公司无故辞退");
        type(a, R.id.edit_min, "3000");
        type(a, R.id.edit_max, "8000");
        // one image at a time through the add tile; each shows once compressed
        RecyclerView grid = a.findViewById(R.id.recyclerView_lawyer_advice);
        for (int i = 0; i < images.length; i++) {
            // After i images the add tile sits at position i, so this always taps the add tile.
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle();
            tap(a, "相册");
            a.getWindow().getDecorView().findViewWithTag(images[i].getAbsolutePath()).performClick();
            // The limit shrinks as images are added: 完成(1/4) for the first pick and 完成(1/3) for
            // the second.
            tap(a, "完成(1/" + (4 - i) + ")");
            // Copied into a local because the lambda can only capture an effectively final
            // variable, not the loop counter.
            int shown = i + 2;
            await(() -> grid.getAdapter().getItemCount() == shown);
        }
        tap(a, R.id.btn_submit);
        await(a::isFinishing);
        Map<String, Object> row = rows("ajwt", u).get(0);
        assertEquals("劳动争议案件", row.get("typeName"));
        assertEquals("朝阳区", row.get("county"));
        assertEquals("被公司无故辞退", row.get("content"));
        assertEquals("3000", row.get("minPrice"));
        assertEquals("8000", row.get("maxPrice"));
        // Both images reached the stored row, not just the grid.
        assertEquals(2, ((List<?>) row.get("files")).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picturesThatCannotBeCompressedAreNotListed() throws Exception {
        vipUser();
        File pictures = pictures(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File good = png(pictures, "good.png");
        File broken = new File(pictures, "broken.jpg");
        Files.write(broken.toPath(), new byte[150 * 1024]);
        LawyerHelpActivity a = open(LawyerHelpActivity.class);
        RecyclerView grid = a.findViewById(R.id.recyclerView_lawyer_advice);
        // The two lists are fetched once here and checked after each later step.
        List<?> files = (List<?>) ReflectionHelpers.getField(a, "aLLListFile");
        List<?> shown = (List<?>) ReflectionHelpers.getField(a, "aLLList");
        // album: one good, one broken picture
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        tap(a, "相册");
        a.getWindow().getDecorView().findViewWithTag(broken.getAbsolutePath()).performClick();
        a.getWindow().getDecorView().findViewWithTag(good.getAbsolutePath()).performClick();
        tap(a, "完成(2/4)");
        // Only good.png compresses, so one file arrives even though two pictures were picked.
        await(() -> files.size() == 1);
        idle();
        assertEquals(1, shown.size());
        // camera: a photo that cannot be read
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        tap(a, "相机");
        PickerProxyActivity proxy = Robolectric.buildActivity(PickerProxyActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(proxy).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // 150 KB of zeros saved under the camera's output name makes a photo that cannot be
        // decoded.
        Files.write(new File(pictures, output.getLastPathSegment()).toPath(), new byte[150 * 1024]);
        shadowOf(proxy).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        // The unreadable photo adds nothing to the shown list.
        assertEquals(1, shown.size());
        // deleting the one listed picture empties both lists
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_close).performClick();
        idle();
        assertEquals(0, files.size());
        // Only the add tile is left in the grid.
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
