/*
 * Opens another user's guest page under Robolectric against a local backend started for each test,
 * and checks the profile, the order of posts, refresh and load-more, gifts, course links and the
 * deleted-post tip. open() starts the page through GuestActivity.start from a plain activity and
 * waits until the profile and three posts have arrived. The tests then read the page's fields and
 * views directly, and wait with EditAccountTest.waitFor.
 */
package com.brarara.mycenter.app.account;

import static com.brarara.mycenter.app.account.EditAccountTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.BackendServer;
import com.brarara.library.util.BaseResult;
import com.brarara.makeupshow.app.newfragment.MakeupShowActivity;
import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.StringRes;
import com.brarara.mycenter.ui.SlideListView;
import com.brarara.mycenter.vo.DynamicVo;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuestTest {
    private BackendServer server;
    /**
     * Set by open(); view and text read from it.
     */
    private GuestActivity guest;

    @Before
    public void start() throws Exception {
        server = BackendServer.create();
        System.setProperty("backend.url", server.start(0));
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("backend.url");
    }

    /**
     * Checks the profile and post order, then one refresh and one load-more, the avatar dialog and
     * the header fold.
     */
    @Test
    public void guestPageShowsTheProfileAndTheDynamicsNewestFirst() throws Exception {
        open();
        assertEquals("Mei", text(IdRes.gymc_guest_nick));
        assertEquals("12朵鲜花", text(IdRes.gymc_guest_flowers_btn));
        assertEquals("广东 广州", text(IdRes.gymc_guest_city));
        assertEquals("24", text(IdRes.gymc_guest_age));
        // Post ids in list order, newest first.
        assertEquals("c2 6-5 2-2", guest.dynamicList.get(0).id + " " + guest.dynamicList.get(1).id + " "
                + guest.dynamicList.get(2).id);
        // Row 0 is built straight from the adapter, not taken from the laid-out list.
        View row = guest.adapter.getView(0, null, guest.listView);
        assertEquals("学会了，谢谢//@小兰:试试这个画法",
                ((TextView) row.findViewById(IdRes.gymc_guest_dynamic_item_reply_content_textView)).getText().toString());
        assertEquals("清透日常裸妆",
                ((TextView) row.findViewById(IdRes.gymc_guest_dynamic_item_reply_title_textview)).getText().toString());
        // pull down refreshes, coming to rest at the end loads again
        for (int pass = 0; pass < 2; pass++) {
            // Cutting the list to one post means only a reload can bring the count back to 3.
            guest.dynamicList = new ArrayList<DynamicVo>(guest.dynamicList.subList(0, 1));
            guest.adapter.notifyDataSetChanged();
            SlideListView.ListViewCompat list = guest.listView;
            if (pass == 0) {
                // Pass 0 drags downward from 200 to 800, a pull-down.
                drag(list, 200, 800);
            } else {
                // Pass 1 lays the list out 2000 pixels tall so its single row ends inside it, then
                // reports scroll state 0, the idle state a list reaches when scrolling stops.
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 2000);
                list.onScrollStateChanged(list, 0);
            }
            waitFor(() -> guest.adapter.getCount() == 3);
        }
        // an avatar tap opens the picture
        view(IdRes.gymc_guest_headerimg).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        // folding the header away switches the title to its plain theme
        drag(view(IdRes.sticky_layout), 400, 0);
        waitFor(() -> view(IdRes.gymc_guest_title_textView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(IdRes.gymc_guest_content_top_dynamic_layout).getVisibility());
    }

    @Test
    public void startNeedsAnotherUsersId() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GuestActivity.start(from, "mei", "mei");
        assertNull(shadowOf(from).getNextStartedActivity());
        assertTrue(Robolectric.buildActivity(GuestActivity.class).setup().get().isFinishing());
    }

    @Test
    public void eachGiftAddsOneFlower() throws Exception {
        open();
        for (String shown : new String[] {"13朵鲜花", "14朵鲜花"}) {
            view(IdRes.gymc_guest_gvie_btn).performClick();
            waitFor(() -> shown.equals(text(IdRes.gymc_guest_flowers_btn)));
        }
        assertEquals(14, guest.guestEntry.flowers);
    }

    @Test
    public void theCourseDynamicOpensItsCoursePage() throws Exception {
        open();
        // Position 1 is the second post; the course page starts later, hence the wait.
        guest.listView.performItemClick(null, 1, 0);
        waitFor(() -> shadowOf(guest).peekNextStartedActivity() != null);
        Intent intent = shadowOf(guest).getNextStartedActivity();
        assertEquals(MakeupShowActivity.class.getName(), intent.getComponent().getClassName());
        MakeupShowActivity page = Robolectric.buildActivity(MakeupShowActivity.class, intent).setup().get();
        WebView web = page.findViewById(com.brarara.makeupshow.IdResources.gybc_makeup_show_home_webview);
        // Fetches the URL the web view was told to load and checks the backend serves the course
        // title there.
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream body = connection.getInputStream()) {
            assertTrue(new String(body.readAllBytes(), "UTF-8").contains("清透日常裸妆"));
        }
    }

    @Test
    public void deletedPostShowsTheTip() throws Exception {
        open();
        DynamicVo deleted = guest.dynamicList.get(2);
        // The callback is called directly with statusCode "100" and data 0, the reply it answers
        // with the deleted-post tip.
        new OpenDynamicCommentCallback(guest, deleted).back(BaseResult.fromJson("{\"statusCode\":\"100\",\"data\":0}"));
        assertEquals(guest.getString(StringRes.gymc_message_center_delete_tip), ShadowToast.getTextOfLatestToast());
    }

    private void open() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty first id with the guest's id starts the page.
        GuestActivity.start(from, "", "mei");
        Intent intent = shadowOf(from).getNextStartedActivity();
        guest = Robolectric.buildActivity(GuestActivity.class, intent).setup().get();
        // Waits for the profile and all three posts, so every test starts from the same loaded
        // page.
        waitFor(() -> guest.guestEntry != null && guest.adapter.getCount() == 3);
    }

    /**
     * A quick four-event drag at x 100, 20 ms apart: down at fromY, a move to the midpoint, a move
     * to toY and the release there. For 200 to 800 the y values are 200, 500, 800, 800.
     */
    private static void drag(View view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {fromY, (fromY + toY) / 2f, toY, toY};
        for (int i = 0; i < 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
    }

    private View view(int id) {
        return guest.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
