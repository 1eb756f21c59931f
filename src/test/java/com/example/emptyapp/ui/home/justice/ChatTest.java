/*
 * Covers the chat tab, JusticeFragment, and the screens it leads to, using the V2TIMManager
 * instance that the tests drive directly. setUp logs in a fresh user, then logs in as "lawyer"
 * plus the uid, posts one message to the group "fw" plus the uid and one direct message to the
 * user, and finally logs back in as the user. So every test starts with a group message and a
 * separate one-to-one conversation. openTab hosts the fragment in a plain FragmentActivity, and
 * find searches a view tree by text or class. sendText, clickMore and longPress drive the input
 * bar, the more panel and the message menu.
 */
package com.example.emptyapp.ui.home.justice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.emptyapp.AppTest;
import com.example.emptyapp.MainActivity;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.justice.activity.ChatMessagesActivity;
import com.example.emptyapp.ui.home.justice.activity.ComplaintsActivity;
import com.example.emptyapp.ui.home.justice.activity.EvaluateActivity;
import com.example.emptyapp.ui.home.justice.activity.HelpActivity;
import com.example.emptyapp.ui.home.justice.activity.ServiceActivity;
import com.example.emptyapp.ui.home.justice.activity.UrgentActivity;
import com.example.emptyapp.widget.RatingBar;
import com.example.mylibrary.utils.SpUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.forward.ForwardSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

/** The chat tab: JusticeFragment hosting the service group chat over the local IM. */
public class ChatTest extends AppTest {
    /**
     * The fresh user's id. Both the group id and the lawyer's id are built from it, so each test
     * gets its own conversations.
     */
    private String uid;
    /**
     * The group id is "fw" followed by the uid; for uid 42 it would be fw42.
     */
    private String group;
    private FragmentActivity host;
    private ChatLayout chat;

    @Before
    public void setUp() {
        uid = loginAs(newUser()).uid;
        group = "fw" + uid;
        // A lawyer has already written in the user's service group and to the user directly.
        V2TIMManager im = V2TIMManager.getInstance();
        assertTrue(im.login("lawyer" + uid, "sig"));
        // As called here, sendMessage takes the message, a receiver and a group id. A null
        // receiver with a group id posts to the group, and a uid with a null group sends a
        // one-to-one message.
        im.sendMessage(im.createTextMessage("您好，请问有什么可以帮您"), null, group);
        im.sendMessage(im.createTextMessage("合同已收到"), uid, null);
        // Switches the IM login back to the user, so everything the tab does afterwards runs as
        // that user.
        assertTrue(im.login(uid, "sig"));
    }

    private void openTab() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists before the looper idles and
        // chat_layout is looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new JusticeFragment()).commitNow();
        idle();
        chat = host.findViewById(R.id.chat_layout);
    }

    @Test
    public void chatTabShowsTheServiceGroupConversation() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = host.findViewById(R.id.rg_tab_bar);
        // Child 2 of the tab bar is the chat tab; checking it makes MainActivity show
        // JusticeFragment.
        tabs.check(tabs.getChildAt(2).getId());
        idle();
        chat = host.findViewById(R.id.chat_layout);
        assertNotNull(find(chat, "法律服务群"));
        assertNotNull(find(chat.getMessageLayout(), "您好，请问有什么可以帮您"));
        // The lawyer's direct message must not show in the group conversation.
        assertNull(find(chat.getMessageLayout(), "合同已收到"));
        // The tab is also the way into the chat info and evaluation details screens.
        host.findViewById(R.id.tv_chat_messages).performClick();
        Intent info = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatMessagesActivity.class.getName(), info.getComponent().getClassName());
        // Building each started screen from its intent checks that it sets up from that intent
        // without throwing.
        Robolectric.buildActivity(ChatMessagesActivity.class, info).setup();
        host.findViewById(R.id.tv_service).performClick();
        Intent service = shadowOf(host).getNextStartedActivity();
        assertEquals(ServiceActivity.class.getName(), service.getComponent().getClassName());
        Robolectric.buildActivity(ServiceActivity.class, service).setup();
    }

    @Test
    public void chatTabLogsInWithTheStoredSigAfterAColdStart() {
        // After initSDK, the only credential left for the tab is the sig stored under imUserSig.
        // The next assertion shows the tab logged in with it as the current uid.
        V2TIMManager.getInstance().initSDK(null, 0, null);
        SpUtils.put("imUserSig", "sig");
        openTab();
        assertEquals(uid, V2TIMManager.getInstance().getLoginUser());
        assertNotNull(find(chat.getMessageLayout(), "您好，请问有什么可以帮您"));
    }

    @Test
    public void sentTextIsShownAndStored() {
        openTab();
        sendText("我想咨询劳动合同");
        assertNotNull(find(chat.getMessageLayout(), "我想咨询劳动合同"));
        List<V2TIMMessage> history = V2TIMManager.getInstance().getHistoryMessageList(null, group);
        // getHistoryMessageList(null, group) reads the group history. Its last entry is the text
        // just sent, which shows the send reached the IM store and not only the screen.
        assertEquals("我想咨询劳动合同", history.get(history.size() - 1).getText());
        // Sending clears the input field.
        assertEquals("", ((EditText) find(chat.getInputLayout(), EditText.class)).getText().toString());
    }

    @Test
    public void longOwnMessageWrapsInsideTheRow() {
        openTab();
        // The sentence is 22 characters long, so repeating it 30 times gives 660 characters, far
        // wider than one row.
        String text = "您好，我是法律服务专员，请问有什么可以帮您？".repeat(30);
        sendText(text);
        // The TextView's parent is the bubble whose bounds are checked.
        View bubble = (View) find(chat.getMessageLayout(), text).getParent();
        int[] at = new int[2];
        bubble.getLocationInWindow(at);
        int[] list = new int[2];
        chat.getMessageLayout().getLocationInWindow(list);
        assertTrue(at[0] >= list[0]);
        // Both edges of the bubble, in window coordinates, must fall within the message list's
        // span.
        assertTrue(at[0] + bubble.getWidth() <= list[0] + chat.getMessageLayout().getWidth());
    }

    @Test
    public void customMessageFromMorePanelOpensEvaluation() {
        openTab();
        clickMore("服务评价");
        // welcome_tip is the text the evaluation custom message draws, so finding it proves that
        // message was added.
        String tip = host.getString(R.string.welcome_tip);
        TextView drawn = (TextView) find(chat.getMessageLayout(), tip);
        assertNotNull(drawn);
        ((View) drawn.getParent()).performClick();
        // The evaluation screen is started through the application, not the host, so the intent is
        // read from the application's shadow.
        Intent started = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void evaluationShowsTheThreeRatingsAsText() {
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        // rate presses at stars times the star pitch. The expected texts show a partial value
        // rounding up to a whole star, 0.2 becoming 1.0, and a value past the end stopping at 5.0.
        rate(activity.findViewById(R.id.ratingBar1), 3.5f);
        rate(activity.findViewById(R.id.ratingBar2), 0.2f);
        rate(activity.findViewById(R.id.ratingBar3), 9f);
        assertEquals("4.0", ((TextView) activity.findViewById(R.id.tv_ratingBar1)).getText().toString());
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_ratingBar2)).getText().toString());
        assertEquals("5.0", ((TextView) activity.findViewById(R.id.tv_ratingBar3)).getText().toString());
    }

    @Test
    public void morePanelOpensUrgentHelpAndComplaints() {
        openTab();
        String[] titles = {"加急", "帮助", "投诉"};
        Class<?>[] screens = {UrgentActivity.class, HelpActivity.class, ComplaintsActivity.class};
        for (int i = 0; i < titles.length; i++) {
            clickMore(titles[i]);
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // asSubclass turns the wildcard Class from the array into one buildActivity accepts.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            // A screen that is not finishing right after setup accepted the intent it was given.
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void longPressMenuActsOnThePressedMessage() {
        openTab();
        sendText("第一条");
        sendText("第二条");
        PopupMenu menu = longPress("第二条");
        assertEquals("复制", menu.getMenu().getItem(0).getTitle());
        assertEquals("删除", menu.getMenu().getItem(1).getTitle());
        assertEquals("转发", menu.getMenu().getItem(2).getTitle());
        // Calls the menu's listener directly with item 1, "删除", instead of showing and tapping the
        // popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        // Idling lets the deletion reach the message list before the two lookups.
        idle();
        assertNull(find(chat.getMessageLayout(), "第二条"));
        assertNotNull(find(chat.getMessageLayout(), "第一条"));
    }

    @Test
    public void forwardCopiesTheMessageIntoThePickedConversation() {
        openTab();
        sendText("请看这份协议");
        PopupMenu menu = longPress("请看这份协议");
        // Item 2, "转发", starts a picker for a result.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(2));
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ForwardSelectActivity.class.getName(), request.intent.getComponent().getClassName());

        Activity picker = Robolectric.buildActivity(ForwardSelectActivity.class, request.intent).setup().get();
        ListView list = (ListView) find(picker.getWindow().getDecorView(), ListView.class);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row's toString is the peer id, a newline, then that conversation's last text,
            // so the lawyer's row reads "lawyer" plus the uid, then "合同已收到".
            rows.add(list.getItemAtPosition(i).toString());
        }
        int lawyer = rows.indexOf("lawyer" + uid + "\n合同已收到");
        // rows is passed as the failure message, so a miss prints every row that was found.
        assertTrue(rows.toString(), lawyer >= 0);
        list.setItemChecked(lawyer, true);
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        // The picker's confirm button finishes it with result code 101.
        assertEquals(101, shadowOf(picker).getResultCode());

        // The picker was built separately, so its result is handed to the host by hand to trigger
        // the forward.
        shadowOf(host).receiveResult(request.intent, 101, shadowOf(picker).getResultIntent());
        idle();
        List<V2TIMMessage> c2c = V2TIMManager.getInstance().getHistoryMessageList("lawyer" + uid, null);
        assertEquals("请看这份协议", c2c.get(c2c.size() - 1).getText());
        // The forwarded copy is sent by the user, not by the original sender.
        assertEquals(uid, c2c.get(c2c.size() - 1).getSender());
    }

    @Test
    public void backArrowFinishesTheHost() {
        openTab();
        // The title bar's left icon closes the whole host activity.
        chat.getTitleBar().getLeftIcon().performClick();
        assertTrue(host.isFinishing());
    }

    private void sendText(String text) {
        ((EditText) find(chat.getInputLayout(), EditText.class)).setText(text);
        // The send button is found by its text, "发送".
        find(chat.getInputLayout(), "发送").performClick();
        idle();
    }

    private void clickMore(String title) {
        // "+" opens the more panel. Each title's parent is the tile that takes the click.
        find(chat.getInputLayout(), "+").performClick();
        ((View) find(chat.getInputLayout(), title).getParent()).performClick();
        idle();
    }

    private PopupMenu longPress(String text) {
        find(chat.getMessageLayout(), text).performLongClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void rate(RatingBar bar, float stars) {
        // One star spans 30 dp. At density 1 that is 30 px, so 3.5 stars presses at x = 105. y = 5
        // keeps the press inside the bar, and only ACTION_DOWN is sent.
        float pitch = 30 * bar.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, stars * pitch, 5, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view in root's tree showing text (a TextView) or of the given class. */
    public static View find(View root, Object what) {
        // A String matches a TextView whose text equals it exactly, and anything else is cast to
        // Class and matched by type, so any other argument type throws ClassCastException. The
        // root is tested before its children, depth first.
        if (what instanceof String ? root instanceof TextView && what.equals(((TextView) root).getText().toString())
                : ((Class<?>) what).isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when nothing in the tree matches; the tests rely on this for their "not shown"
        // checks.
        return null;
    }
}
