/*
 * Submits the contract screen's two tabs as a VIP user and reads what the test server stored. The
 * first tab takes a contract type from a picker, plus content, a phone number and a mail address.
 * The second tab needs a file chosen through a system chooser before its review request is
 * accepted. Both tabs share btn_vip, whose label changes from 定制 to 审核 with the tab.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.uselaw.UseLawCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import server.User;

/** 合同制定与审核: the custom-contract tab with its type picker, and the review tab with its file. */
public class MyAgreementTest extends UseLawCase {

    @Test
    public void customContractIsStoredWithItsType() {
        User u = vipUser();
        MyAgreementActivity a = open(MyAgreementActivity.class);
        assertEquals("定制", text(a, R.id.btn_vip));
        tap(a, R.id.tv_my_ag_choice_type);
        tap(a, "买卖合同");
        tap(a, "确定");
        assertEquals("买卖合同", text(a, R.id.tv_my_ag_choice_type));
        type(a, R.id.txt_content, "需要一份设备采购合同");
        type(a, R.id.edt_my_phone, "13800000000");
        type(a, R.id.edt_my_mall, "a@b.cn");
        tap(a, R.id.btn_vip);
        await(a::isFinishing);
        Map<String, Object> row = rows("contractDz", u).get(0);
        assertEquals("买卖合同", row.get("typeName"));
        assertEquals("需要一份设备采购合同", row.get("content"));
        // A custom contract is stored with status "2".
        assertEquals("2", row.get("status"));
    }

    @Test
    public void reviewNeedsAChosenFile() throws Exception {
        User u = vipUser();
        Application app = RuntimeEnvironment.getApplication();
        // Storage permission is granted before the screen opens, so choosing a file is not blocked
        // by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyAgreementActivity a = open(MyAgreementActivity.class);
        tap(a, R.id.tv_my_ag_sh);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_my_ag_two).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_my_ag_one).getVisibility());
        assertEquals("审核", text(a, R.id.btn_vip));
        tap(a, R.id.btn_vip);
        // Without a file the request is refused with a toast, and nothing is stored.
        assertEquals("合同不能为空", toast());
        assertTrue(rows("contractSh", u).isEmpty());

        // A small file in the cache dir is what the chooser result will point at.
        File doc = new File(app.getCacheDir(), "review.doc");
        Files.write(doc.toPath(), "甲方乙方".getBytes("UTF-8"));
        tap(a, R.id.select_file);
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        // The file button starts an ACTION_CHOOSER intent and waits for a result.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // Returning RESULT_OK with the file's URI as data is how the chosen file reaches the
        // activity.
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        tap(a, R.id.btn_vip);
        await(a::isFinishing);
        // The stored fileName must end with the chosen file's name.
        assertTrue(String.valueOf(rows("contractSh", u).get(0).get("fileName")).endsWith("review.doc"));
    }
}
