/*
 * Checks which EventBus events the choice popups post: the test registers itself on the default
 * bus, collects every event its subscriber methods receive, and clicks rows and the confirm button
 * of BottomPop and ChoiseListPopwindow shown through XPopup. row lays out the popup's list so its
 * row views exist to be clicked. The bus is unregistered in finally so later tests are not
 * delivered to this instance.
 */
package com.example.emptyapp.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.emptyapp.AppTest;
import com.example.emptyapp.R;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomPopTest extends AppTest {
    /**
     * Keeps events in arrival order, so later assertions can index into it.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(EventBackBean event) {
        events.add(event);
    }

    @Subscribe
    public void on(HTEventBackBean event) {
        events.add(event);
    }

    @Subscribe
    public void on(HYEventBackBean event) {
        events.add(event);
    }

    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A RecyclerView binds rows only after measure and layout; without them
     * findViewHolderForAdapterPosition would return null.
     */
    private static View row(View pop, int i) {
        RecyclerView list = pop.findViewById(R.id.recy_choise);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void confirmPostsTheChosenRowAndNothingWithoutOne() {
        Activity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Registering finds the three @Subscribe methods above.
        EventBus.getDefault().register(this);
        try {
            List<String> sexes = Arrays.asList("男", "女");
            BottomPop pop = new BottomPop(a, sexes, 0, 0, 1);
            new XPopup.Builder(a).asCustom(pop).show();
            ShadowLooper.idleMainLooper();
            // Confirming with no row chosen posts nothing.
            click(pop.findViewById(R.id.btn_form));
            assertTrue(events.isEmpty());

            // With 7 as the last argument the confirm posts an HTEventBackBean carrying the chosen
            // row's index.
            pop = new BottomPop(a, sexes, 0, 0, 7);
            new XPopup.Builder(a).asCustom(pop).show();
            ShadowLooper.idleMainLooper();
            // Clicks row 1, "女", so the posted code is 1.
            click(row(pop, 1).findViewById(R.id.rl_btn));
            click(pop.findViewById(R.id.btn_form));
            assertEquals(events.toString(), 1, events.size());
            assertEquals(1, ((HTEventBackBean) events.get(0)).getCode());

            ChoiseListPopwindow list = new ChoiseListPopwindow(a, sexes, 2);
            new XPopup.Builder(a).atView(a.findViewById(android.R.id.content)).asCustom(list).show();
            ShadowLooper.idleMainLooper();
            // Clicking a row here posts an HYEventBackBean directly, with no confirm step.
            click(row(list, 0));
            // Index 1 because the HTEventBackBean from the BottomPop is still at index 0.
            HYEventBackBean hy = (HYEventBackBean) events.get(1);
            assertEquals(0, hy.getCode());
            assertEquals("男", hy.getName());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
