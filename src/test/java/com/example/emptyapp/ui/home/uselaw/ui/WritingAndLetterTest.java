/*
 * Submits the document-writing form with a chosen document type and then the lawyer-letter form as
 * the same VIP user. Each stored row is then checked in its own server table.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import static org.junit.Assert.assertEquals;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.uselaw.UseLawCase;

import org.junit.Test;

import java.util.Map;

import server.User;

/** 代写文书 with its document type, and 律师函. */
public class WritingAndLetterTest extends UseLawCase {

    @Test
    public void ghostwritingAndLetterAreStored() {
        User u = vipUser();
        GhostwritingActivity w = open(GhostwritingActivity.class);
        assertEquals("提交", text(w, R.id.btn_ghostwriting));
        tap(w, R.id.tv_ghostwriting_ag_type);
        // The type is picked in a dialog and takes effect only after 确定.
        tap(w, "起诉状");
        tap(w, "确定");
        assertEquals("起诉状", text(w, R.id.tv_ghostwriting_ag_type));
        type(w, R.id.edt_ghostwriting_ag_content, "追讨货款");
        tap(w, R.id.btn_ghostwriting);
        // Each form finishes after a successful submit, and only then is its row there to read.
        await(w::isFinishing);
        Map<String, Object> doc = rows("dxws", u).get(0);
        assertEquals("起诉状", doc.get("typeName"));
        assertEquals("追讨货款", doc.get("content"));

        LawyerLetterActivity l = open(LawyerLetterActivity.class);
        type(l, R.id.edt_lawyer_letter, "对方拖欠租金三个月");
        type(l, R.id.edt_my_phone, "13900000000");
        tap(l, R.id.btn_lawyer_letter);
        await(l::isFinishing);
        Map<String, Object> letter = rows("lawyerLetter", u).get(0);
        assertEquals("对方拖欠租金三个月", letter.get("content"));
        assertEquals("13900000000", letter.get("phone"));
    }
}
