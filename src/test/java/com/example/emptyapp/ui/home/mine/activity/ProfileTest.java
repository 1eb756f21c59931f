/*
 * Exercises the personal information screen, its avatar picker and the invoice title screen
 * against profile fields kept in the server user's props. Tests seed props before starting a
 * screen, wait until the loaded values appear, and edit through pickers and dialogs with click.
 * They then submit and read props back. The camera test drives the lifecycle by hand through an
 * ActivityController, so the screen is stopped while the picker's proxy activity captures and is
 * restarted afterwards.
 */
package com.example.emptyapp.ui.home.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.example.emptyapp.R;

import com.ypx.imagepicker.PickerProxyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.User;

public class ProfileTest extends MineTest {

    @Test
    public void showsEditsAndSavesTheProfileWithANewAvatar() throws Exception {
        User u = loginAs(newUser());
        u.props.put("consName", "张三");
        // sex "0" is shown as 男, and picking 女 below is saved as "1".
        u.props.put("sex", "0");
        u.props.put("company", "甲公司");
        String pic = picture(RuntimeEnvironment.getApplication(), "avatar");
        PersonalInformationActivity a = start(PersonalInformationActivity.class);
        EditText name = a.findViewById(R.id.edit_name);
        await(() -> "张三".equals(name.getText().toString()));
        assertEquals("男", ((TextView) a.findViewById(R.id.btn_xingbie)).getText().toString());
        // The bound phone is masked, keeping characters 0–2 and those from 7 on. An 11-digit
        // number keeps its first three and last four digits around ****.
        assertEquals(u.phone.substring(0, 3) + "****" + u.phone.substring(7),
                ((TextView) a.findViewById(R.id.btn_bind_phone)).getText().toString());
        assertEquals("甲公司", ((TextView) a.findViewById(R.id.btn_kaipiao)).getText().toString());

        tap(a.findViewById(R.id.rl_xingbie));
        click(a, "女");
        click(a, "确定");
        assertEquals("女", ((TextView) a.findViewById(R.id.btn_xingbie)).getText().toString());
        tap(a.findViewById(R.id.edit_suozaidi));
        click(a, "确定");
        // The place picker is confirmed with its default choice, which gives a
        // province-city-county text that is saved as three fields.
        String place = ((TextView) a.findViewById(R.id.edit_suozaidi)).getText().toString();
        assertEquals(3, place.split("-").length);
        tap(a.findViewById(R.id.btn_touxiang));
        click(a, "相册");
        pickInAlbum(a, pic);
        // Waiting on mfile keeps the submit below from running before the screen has taken in the
        // chosen picture.
        await(() -> get(a, "mfile") != null);
        name.setText("李四");
        ((EditText) a.findViewById(R.id.edit_youxiang)).setText("li@si.cn");
        tap(a.findViewById(R.id.btn_tijiao));

        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("李四", u.props.get("consName"));
        assertEquals("1", u.props.get("sex"));
        assertEquals("li@si.cn", u.props.get("email"));
        assertEquals(place, u.props.get("province") + "-" + u.props.get("city") + "-" + u.props.get("county"));
        String head = (String) u.props.get("headImg");
        // The saved avatar path ends in a file name that must exist in the server's upload
        // directory.
        assertTrue(new File(server.store.uploadDir(), head.substring(head.lastIndexOf('/') + 1)).isFile());
    }

    @Test
    public void aCameraPhotoBecomesTheAvatarAndUnsavedInputSurvivesTheTrip() throws Exception {
        User u = loginAs(newUser());
        u.props.put("consName", "张三");
        ActivityController<PersonalInformationActivity> c = Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        PersonalInformationActivity a = c.get();
        EditText name = a.findViewById(R.id.edit_name);
        await(() -> "张三".equals(name.getText().toString()));
        name.setText("李四");
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(a.findViewById(R.id.btn_touxiang));
        click(a, "相机");
        // Stopping the screen as if the camera had taken over lets the restart below check what is
        // kept and what is reloaded.
        c.pause().stop();
        PickerProxyActivity proxy = next(a, PickerProxyActivity.class);
        Intent capture = shadowOf(proxy).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Writes a picture at the proxy's output file name, then returns RESULT_OK as the camera
        // would.
        picture(proxy, ((File) get(proxy, "output")).getName().replace(".jpg", ""));
        shadowOf(proxy).receiveResult(capture, Activity.RESULT_OK, null);
        // This value changes on the server while the screen is stopped. Seeing it after restart
        // shows the screen reloads, while the typed name 李四 must stay.
        u.props.put("company", "回来了");
        c.restart().resume();
        TextView company = a.findViewById(R.id.btn_kaipiao);
        await(() -> get(a, "mfile") != null && "回来了".equals(company.getText().toString()));
        assertEquals("李四", name.getText().toString());
        tap(a.findViewById(R.id.btn_tijiao));
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("李四", u.props.get("consName"));
        assertTrue(String.valueOf(u.props.get("headImg")).contains("/files/"));
    }

    @Test
    public void changingTheCertificationTypeAsksFirstThenOpensSelectId() {
        loginAs(newUser());
        PersonalInformationActivity a = start(PersonalInformationActivity.class);
        // The certification choices load after start, so the test waits for stryh first. strYHLX
        // supplies the first option's label.
        await(() -> get(a, "stryh") != null);
        tap(a.findViewById(R.id.btn_leixing));
        await(() -> text(a, "确定") != null);
        click(a, ((java.util.List<String>) get(a, "strYHLX")).get(0));
        click(a, "确定");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Confirming the warning dialog opens SelectIdActivity and finishes this screen.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        next(a, SelectIdActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void invoiceTitleLoadsAndSaves() {
        User u = loginAs(newUser());
        u.props.put("company", "甲公司");
        u.props.put("number", "9111");
        KaiPingActivity k = start(KaiPingActivity.class);
        EditText company = k.findViewById(R.id.edit_gongsi);
        EditText number = k.findViewById(R.id.edit_shuihao);
        await(() -> "甲公司".equals(company.getText().toString()));
        assertEquals("9111", number.getText().toString());
        // The company name must be saved trimmed.
        company.setText(" 乙公司 ");
        number.setText("9222");
        tap(k.findViewById(R.id.btn_submit));
        await(k::isFinishing);
        assertEquals("乙公司", u.props.get("company"));
        assertEquals("9222", u.props.get("number"));
    }
}
