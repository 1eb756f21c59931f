/*
 * Tests the contract library screens and DownloadService against the test server.
 * AgreementActivity loads the list and narrows it by search text and by type and trade popups. A
 * row opens AgreementDetailActivity, whose button text and action depend on the user's download
 * tickets, held as downCount in the user's props, and on VIP status. A download starts
 * DownloadService. Robolectric does not run started services, so the tests build the service and
 * call onStartCommand themselves, then check the saved file, the DBManager records and the intents
 * that open the files.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.uselaw.UseLawCase;
import com.example.emptyapp.util.DBManager;
import com.example.emptyapp.util.DownloadService;
import com.example.emptyapp.util.VideoCacheBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.User;

/** The contract library: list, search, dictionary filters, detail and the paid download. */
public class AgreementTest extends UseLawCase {

    private static int count(AgreementActivity a) {
        return ((RecyclerView) a.findViewById(R.id.rv_agreement)).getAdapter().getItemCount();
    }

    private static void search(AgreementActivity a, String text) {
        EditText edit = a.findViewById(R.id.edt_agreement_search);
        edit.setText(text);
        // Only the key-down event is sent; the waits that follow show it is enough for the search
        // to run.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void listSearchFilterAndDownloadWithTicket() throws Exception {
        User u = loginAs(newUser());
        // Gives the user one download ticket, so the detail screen offers the ticket instead of
        // the VIP button.
        u.props.put("downCount", 1);
        AgreementActivity list = open(AgreementActivity.class);
        await(() -> count(list) == 7);
        search(list, "租赁");
        await(() -> count(list) == 2);
        // An empty search brings back all 7 contracts.
        search(list, "");
        await(() -> count(list) == 7);
        // Each filter opens a popup whose entry is then tapped by its text. The filters combine,
        // so type plus trade leaves one contract.
        tap(list, R.id.tv_agreement_type);
        tap(list, "租赁合同");
        await(() -> count(list) == 2);
        assertEquals("租赁合同", text(list, R.id.tv_agreement_type));
        tap(list, R.id.tv_agreement_trade);
        tap(list, "房地产");
        await(() -> count(list) == 1);

        tap(list, "房屋租赁合同");
        Intent intent = shadowOf(list).getNextStartedActivity();
        AgreementDetailActivity detail = open(AgreementDetailActivity.class, intent);
        assertEquals("租赁合同", text(detail, R.id.tv_agreement_detail_type));
        assertEquals("房地产", text(detail, R.id.tv_agreement_detail_trade));
        assertEquals("128", text(detail, R.id.tv_agreement_detail_number));
        await(() -> text(detail, R.id.btn_vip).equals("使用下载券下载"));
        tap(detail, R.id.btn_vip);
        // The service start may come after the tap's reply, so the test waits for it.
        // peekNextStartedService leaves the intent queued for the next line.
        await(() -> shadowOf(detail).peekNextStartedService() != null);
        Intent download = shadowOf(detail).getNextStartedService();
        // The ticket count on the server falls from 1 to 0.
        assertEquals(0, ((Number) u.props.get("downCount")).intValue());
        assertTrue(toast().startsWith("已使用1张下载券"));

        // create() followed by a manual onStartCommand with the captured intent performs the
        // download.
        DownloadService service = Robolectric.buildService(DownloadService.class, download).create().get();
        service.onStartCommand(download, 0, 1);
        // The file is saved as contract1.doc in the service's external cache folder; its length
        // becomes non-zero once it is written.
        File file = new File(service.getExternalCacheDir(), "contract1.doc");
        await(() -> file.length() > 0);
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("房屋租赁合同"));
    }

    /**
     * Builds the start intent with the extras the service is driven by: Url on the test server,
     * plus Id and Title.
     */
    private static Intent download(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("Url", server.url("/files/uselaw/contract" + id + ".doc"))
                .putExtra("Id", id).putExtra("Title", "合同" + id);
    }

    @Test
    public void serviceRunsInTheForegroundAndSurvivesAStickyRestart() {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // A null intent with START_FLAG_RETRY is what a restarted service may receive. The service
        // must not fail on it and must still handle the next real start.
        service.onStartCommand(null, Service.START_FLAG_RETRY, 1);
        service.onStartCommand(download("1"), 0, 2);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void twoDownloadsSaveAndOpenTheirOwnFiles() throws Exception {
        PackageInfo wps = new PackageInfo();
        wps.packageName = "cn.wps.moffice_eng";
        // Makes the package manager report this package as installed before any download finishes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wps);
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        CountDownLatch second = new CountDownLatch(1);
        // The first file's reply waits on the latch for up to ten seconds, so the second download
        // starts while the first is still open.
        try (AutoCloseable held = answer("/files/uselaw/contract1.doc", r -> {
            second.await(10, TimeUnit.SECONDS);
            return new File(server.store.uploadDir(), "contract1.doc");
        })) {
            service.onStartCommand(download("1"), 0, 1);
            service.onStartCommand(download("2"), 0, 2);
            second.countDown();
            DBManager db = new DBManager(service);
            // Each finished download adds a DBManager record holding its id and file name.
            await(() -> db.queryAll().size() == 2);
            Set<String> saved = new HashSet<>();
            for (VideoCacheBean b : db.queryAll()) {
                saved.add(b.getId() + " " + b.getUrl());
            }
            assertEquals(new HashSet<>(Arrays.asList("1 contract1.doc", "2 contract2.doc")), saved);
        }
        List<String> opened = new ArrayList<>();
        // Opening intents are collected from the application as they come, since the downloads
        // finish at their own pace. Each intent must grant read permission on its file URI.
        await(() -> {
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (open != null) {
                assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
                opened.add(open.getData().getLastPathSegment());
            }
            return opened.size() == 2;
        });
        assertEquals(new HashSet<>(Arrays.asList("contract1.doc", "contract2.doc")), new HashSet<>(opened));
    }

    @Test
    public void withoutTicketOrVipNoDownload() {
        // A new user has neither tickets nor VIP status.
        loginAs(newUser());
        AgreementActivity list = open(AgreementActivity.class);
        await(() -> count(list) == 7);
        tap(list, "商铺租赁合同");
        AgreementDetailActivity detail = open(AgreementDetailActivity.class, shadowOf(list).getNextStartedActivity());
        await(() -> text(detail, R.id.btn_vip).equals("开通会员立即下载"));
        tap(detail, R.id.btn_vip);
        // Only the start of the toast text is fixed.
        await(() -> toast() != null && toast().startsWith("下载券不足"));
        // A null result shows that no download was started.
        assertNull(shadowOf(detail).getNextStartedService());
    }
}
