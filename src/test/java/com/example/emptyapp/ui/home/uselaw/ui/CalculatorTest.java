/*
 * Drives the two calculator screens through their UI and checks the figures the server returns.
 * The fee helper picks a case type from a dialog, enters an amount and presses calculate. The
 * damages test sets an amount, two dates through the date picker dialog and a rate type before
 * calculating. Each test calculates twice, so the second result has to replace the first in the
 * same fields.
 */
package com.example.emptyapp.ui.home.uselaw.ui;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.uselaw.UseLawCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 诉讼费计算 and 违约金计算 show what the server computed from the entered values. */
public class CalculatorTest extends UseLawCase {

    /**
     * Opens the type dialog, taps the entry with the given label and confirms it before typing, so
     * the chosen type is in place when the button is pressed.
     */
    private static void fee(LawyerNumberActivity a, String type, String amount) {
        tap(a, R.id.tv_lawyer_number_type);
        tap(a, type);
        tap(a, "确定");
        type(a, R.id.edt_lawyer_number, amount);
        tap(a, R.id.btn_lawyer_number);
    }

    @Test
    public void litigationFees() {
        LawyerNumberActivity a = open(LawyerNumberActivity.class);
        fee(a, "财产案件", "150000");
        // The result panel stays hidden until the first answer arrives, so waiting on its
        // visibility keeps the assertions from reading empty fields.
        await(() -> a.findViewById(R.id.ll_lawyer_number).getVisibility() == View.VISIBLE);
        assertEquals("￥3300.00", text(a, R.id.tv_lawyer_number_one));
        assertEquals("￥2150.00", text(a, R.id.tv_lawyer_number_two));
        assertEquals("￥1270.00", text(a, R.id.tv_lawyer_number_three));
        fee(a, "劳动争议案件", "150000");
        // The panel is already visible from the first run, so this waits on the text itself
        // changing.
        await(() -> text(a, R.id.tv_lawyer_number_one).equals("￥10.00"));
    }

    private static void date(LawyerFalsifyActivity a, int id, int year, int month, int day) {
        tap(a, id);
        // Tapping the field shows a DatePickerDialog, which is the latest dialog Robolectric has
        // seen.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero: 0 is January and 2 is March, which the end field
        // shows as 2026-3-2.
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date-set listener write the chosen date into the field before the caller reads
        // it.
        idle();
    }

    @Test
    public void liquidatedDamages() {
        LawyerFalsifyActivity a = open(LawyerFalsifyActivity.class);
        type(a, R.id.edt_lawyer_falsify, "10000");
        date(a, R.id.tv_lawyer_falsify_time_start, 2026, 0, 1);
        date(a, R.id.tv_lawyer_falsify_time_end, 2026, 2, 2);
        assertEquals("2026-3-2", text(a, R.id.tv_lawyer_falsify_time_end));
        tap(a, R.id.tv_lawyer_falsify_type);
        tap(a, "日利率");
        tap(a, "确定");
        type(a, R.id.edt_lawyer_rate, "0.05");
        tap(a, R.id.btn_lawyer_falsify);
        await(() -> a.findViewById(R.id.ll_lawyer_number).getVisibility() == View.VISIBLE);
        // 1 January to 2 March 2026 is 31 + 28 + 1 = 60 days, and 10000 × 0.05% × 60 = 300.00
        // matches the expected figure.
        assertEquals("60天", text(a, R.id.tv_lawyer_number_one));
        assertEquals("300.00元", text(a, R.id.tv_lawyer_number_two));
        tap(a, R.id.tv_lawyer_falsify_type);
        tap(a, "年利率");
        tap(a, "确定");
        type(a, R.id.edt_lawyer_rate, "3.65");
        tap(a, R.id.btn_lawyer_falsify);
        // 3.65% a year spread over 365 days is 0.01% a day, and 10000 × 0.01% × 60 = 60.00 matches
        // this expected figure.
        await(() -> text(a, R.id.tv_lawyer_number_two).equals("60.00元"));
    }
}
