package com.example.emptyapp.ui.home.uselaw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.uselaw.UseLawCase;
import com.example.emptyapp.util.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.User;

/** The contract library: list, search, dictionary filters, detail and the paid download. */
public class AgreementTest extends UseLawCase {

    private static int count(AgreementActivity a) {
        return ((RecyclerView) a.findViewById(R.id.rv_agreement)).getAdapter().getItemCount();
    }

    private static void search(AgreementActivity a, String text) {
        EditText edit = a.findViewById(R.id.edt_agreement_search);
        edit.setText(text);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void listSearchFilterAndDownloadWithTicket() throws Exception {
        User u = loginAs(newUser());
        u.props.put("downCount", 1);
        AgreementActivity list = open(AgreementActivity.class);
        await(() -> count(list) == 7);
        search(list, "租赁");
        await(() -> count(list) == 2);
        search(list, "");
        await(() -> count(list) == 7);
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
        await(() -> shadowOf(detail).peekNextStartedService() != null);
        Intent download = shadowOf(detail).getNextStartedService();
        assertEquals(0, ((Number) u.props.get("downCount")).intValue());
        assertTrue(toast().startsWith("已使用1张下载券"));

        DownloadService service = Robolectric.buildService(DownloadService.class, download).create().get();
        service.onStartCommand(download, 0, 1);
        File file = new File(service.getExternalCacheDir(), "contract1.doc");
        await(() -> file.length() > 0);
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("房屋租赁合同"));
    }

    @Test
    public void withoutTicketOrVipNoDownload() {
        loginAs(newUser());
        AgreementActivity list = open(AgreementActivity.class);
        await(() -> count(list) == 7);
        tap(list, "商铺租赁合同");
        AgreementDetailActivity detail = open(AgreementDetailActivity.class, shadowOf(list).getNextStartedActivity());
        await(() -> text(detail, R.id.btn_vip).equals("开通会员立即下载"));
        tap(detail, R.id.btn_vip);
        await(() -> toast() != null && toast().startsWith("下载券不足"));
        assertNull(shadowOf(detail).getNextStartedService());
    }
}
