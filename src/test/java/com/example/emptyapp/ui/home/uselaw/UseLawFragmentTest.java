/*
 * Hosts UseLawFragment in a bare FragmentActivity and checks that each of the ten grid tiles,
 * tapped by its label, starts the screen paired with it by index in screens.
 */
package com.example.emptyapp.ui.home.uselaw;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.emptyapp.R;

import org.junit.Test;

public class UseLawFragmentTest extends UseLawCase {

    @Test
    public void tenTilesOpenTheirScreens() {
        FragmentActivity host = open(FragmentActivity.class);
        // commitNow attaches the fragment synchronously, so its grid exists right after idle().
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UseLawFragment()).commitNow();
        idle();
        RecyclerView grid = host.findViewById(R.id.rv_use);
        String[] screens = {"AgreementActivity", "MyAgreementActivity", "GhostwritingActivity", "LawyerLetterActivity",
                "LawyerAdviceActivity", "LawyerShareActivity", "LawyerHelpActivity", "VipPackageActivity",
                "LawyerNumberActivity", "LawyerFalsifyActivity"};
        assertEquals(10, grid.getAdapter().getItemCount());
        String[] labels = {"合同文书", "合同制定与审核", "代写文书", "律师函", "法律咨询", "共享律师", "案件委托", "VIP服务",
                "诉讼费计算", "违约金计算"};
        for (int i = 0; i < 10; i++) {
            tap(host, labels[i]);
            String started = started(host);
            // started() consumes the intent, so each tap is checked against the screen it just
            // started. The simple class name is compared, and the label serves as the failure
            // message.
            assertEquals(labels[i], screens[i], started.substring(started.lastIndexOf('.') + 1));
        }
    }
}
