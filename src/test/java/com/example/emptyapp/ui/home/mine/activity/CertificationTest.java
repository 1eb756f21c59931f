/*
 * Covers choosing an identity type and filling in the three certification forms, using helpers
 * from MineTest: start, tap, click by visible text, picture, pickInAlbum, and get(a, name), which
 * reads a screen's state by field name. Each form test logs in a fresh user, fills the form, picks
 * images, submits, then waits for the server to set the user's consType to "01", "02" or "03" and
 * reads the stored certification map. pickFromDict chooses the first label a screen has loaded,
 * and value maps a label back to its dictionary value. addLicences opens the licence grid's add
 * tile and waits until the screen holds one file per picture.
 */
package com.example.emptyapp.ui.home.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.emptyapp.MainActivity;
import com.example.emptyapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.User;

public class CertificationTest extends MineTest {

    @Test
    public void selectIdNeedsAChoiceThenOpensTheMatchingCertification() {
        SelectIdActivity a = start(SelectIdActivity.class);
        // With no identity checked, the button only shows a toast, so nothing is started.
        tap(a.findViewById(R.id.btn_renzheng));
        assertEquals("请选择身份", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        int[] ids = {R.id.rb_persional, R.id.rb_qiyiye, R.id.rb_lvshi};
        Class<?>[] screens = {PersonalCertificationActivity.class, EnterpriseCertificationActivity.class,
                LawyerCertificationActivity.class};
        for (int i = 0; i < ids.length; i++) {
            ((RadioButton) a.findViewById(ids[i])).setChecked(true);
            tap(a.findViewById(R.id.btn_renzheng));
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void personalCertificationIsStoredWithItsPhoto() throws Exception {
        User u = loginAs(newUser());
        String pic = picture(RuntimeEnvironment.getApplication(), "cert");
        PersonalCertificationActivity a = start(PersonalCertificationActivity.class);
        ((EditText) a.findViewById(R.id.edit_name)).setText("王五");
        tap(a.findViewById(R.id.btn_xingbie));
        // From the stored values, 男 becomes sex "0" here, and 女 becomes "1" in the lawyer test.
        click(a, "男");
        click(a, "确定");
        tap(a.findViewById(R.id.btn_dizhi));
        // The address picker is confirmed with its default choice, so the test compares against
        // whatever text the button then shows.
        click(a, "确定");
        tap(a.findViewById(R.id.btn_touxiang));
        click(a, "相册");
        pickInAlbum(a, pic);
        // Waits until the screen holds the picked image file before submitting.
        await(() -> get(a, "mfile") != null);
        tap(a.findViewById(R.id.btn_tijiao));

        await(() -> "01".equals(u.props.get("consType")));
        Map<?, ?> c = (Map<?, ?>) u.props.get("certification");
        assertEquals("王五", c.get("userName"));
        assertEquals("0", u.props.get("sex"));
        assertEquals(((TextView) a.findViewById(R.id.btn_dizhi)).getText().toString(),
                c.get("province") + "-" + c.get("city") + "-" + c.get("county"));
        // The stored head image path contains "/files/", showing the photo went through the
        // server's upload.
        assertTrue(String.valueOf(c.get("headImg")).contains("/files/"));
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enterpriseCertificationSendsDictionaryChoicesDateAndLicences() throws Exception {
        User u = loginAs(newUser());
        String p1 = picture(RuntimeEnvironment.getApplication(), "lic1");
        String p2 = picture(RuntimeEnvironment.getApplication(), "lic2");
        EnterpriseCertificationActivity a = start(EnterpriseCertificationActivity.class);
        // Both dictionaries must be loaded before their pickers are opened.
        await(() -> get(a, "qiye") != null && get(a, "gm") != null);
        ((EditText) a.findViewById(R.id.edit_name)).setText("丙公司");
        String industry = pickFromDict(a, R.id.btn_hangye, "strQY");
        String scale = pickFromDict(a, R.id.btn_guimo, "strGM");
        tap(a.findViewById(R.id.btn_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so month 2 is March, and the button reads 2020年3月5日.
        date.updateDate(2020, 2, 5);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2020年3月5日", ((TextView) a.findViewById(R.id.btn_time)).getText().toString());
        addLicences(a, p1, p2);
        tap(a.findViewById(R.id.btn_tijiao));

        await(() -> "02".equals(u.props.get("consType")));
        Map<?, ?> c = (Map<?, ?>) u.props.get("certification");
        assertEquals("丙公司", c.get("userName"));
        // The server stores dictionary values, not the labels shown, so value maps each picked
        // label back before comparing.
        assertEquals(value(a, "strQYList", industry), c.get("industryId"));
        assertEquals(value(a, "strGMList", scale), c.get("scaleId"));
        assertEquals("2020年3月5日", c.get("establishmentTime"));
        assertEquals(2, ((List<?>) c.get("businessLicense")).size());
        // a 200 without a head image also goes on to the main screen
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lawyerCertificationSendsSpecialtyYearsAgreementAndLicence() throws Exception {
        User u = loginAs(newUser());
        String p = picture(RuntimeEnvironment.getApplication(), "lawyer");
        LawyerCertificationActivity a = start(LawyerCertificationActivity.class);
        ((EditText) a.findViewById(R.id.edit_name)).setText("赵律师");
        ((EditText) a.findViewById(R.id.btn_shanchang)).setText("合同纠纷");
        ((EditText) a.findViewById(R.id.edit_renshu)).setText("8");
        tap(a.findViewById(R.id.btn_xingbie));
        click(a, "女");
        click(a, "确定");
        ((CheckBox) a.findViewById(R.id.ck_sign_agreement)).setChecked(true);
        addLicences(a, p);
        tap(a.findViewById(R.id.btn_tijiao));

        await(() -> "03".equals(u.props.get("consType")));
        Map<?, ?> c = (Map<?, ?>) u.props.get("certification");
        assertEquals("合同纠纷", c.get("field"));
        assertEquals("8", c.get("workYear"));
        assertEquals("1", c.get("sex"));
        // Compared as the boxed int 1, so it passes only if the map holds an Integer, not the
        // string "1"; it follows from the checked agreement box.
        assertEquals(1, c.get("isOff"));
        assertEquals(1, ((List<?>) c.get("businessLicense")).size());
    }

    @SuppressWarnings("unchecked")
    private static String pickFromDict(Activity a, int button, String labels) {
        tap(a.findViewById(button));
        // Waits until the labels have loaded and a 确定 view exists, meaning the picker is showing.
        await(() -> !((List<String>) get(a, labels)).isEmpty() && text(a, "确定") != null);
        String label = ((List<String>) get(a, labels)).get(0);
        click(a, label);
        click(a, "确定");
        // After confirming, the button shows the chosen label.
        assertEquals(label, ((TextView) a.findViewById(button)).getText().toString());
        return label;
    }

    @SuppressWarnings("unchecked")
    private static String value(Activity a, String list, String label) {
        for (com.example.emptyapp.ui.home.mine.bean.DicTypeItemBean.DataBean d
                : (List<com.example.emptyapp.ui.home.mine.bean.DicTypeItemBean.DataBean>) get(a, list)) {
            // Returns the value of the first entry whose label matches; with no match it returns
            // null, and the caller's assertEquals fails.
            if (d.getDictLabel().equals(label)) {
                return d.getDictValue();
            }
        }
        return null;
    }

    /** Taps the add tile of the licence grid and picks the pictures from the album. */
    private static void addLicences(Activity a, String... paths) {
        RecyclerView grid = a.findViewById(R.id.recyclerView_lawyer_advice);
        idle();
        // Idles first so the grid is laid out, then taps the last child, which is the add tile.
        tap(grid.getChildAt(grid.getChildCount() - 1));
        click(a, "相册");
        pickInAlbum(a, paths);
        // Waits until the screen's file list has one entry per picked path.
        await(() -> ((List<?>) get(a, "aLLListFile")).size() == paths.length);
    }
}
