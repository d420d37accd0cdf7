/*
 * Tests the article detail screen opened by information id. It covers article 12's title, comment
 * count and web page, its comment and share buttons, and a reload through the page's JavaScript
 * bridge. It also covers an unknown id that closes the screen, and the comment bar's switch
 * between send and collect. The last checks are login when no user is stored and a collect toggle
 * that lasts between visits. clearStores and login prepare the user and comment databases and are
 * shared with CommentCenterTest.
 */
package com.brarara.beautycollege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brarara.beautycollege.app.newinformation.DetailJsBridge;
import com.brarara.beautycollege.app.newinformation.InformationDetailNewActivity;
import com.brarara.beautycollege.business.CommentBusiness;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.UserBusiness;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The article detail, opened by id as my-center opens it. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest extends BackendTest {
    Activity activity;

    /** The databases are process-wide and outlive a test: each test starts with no user or comment. */
    @Before
    public void setUp() {
        clearStores();
    }

    static void clearStores() {
        // An activity that is built but not set up serves only as the context for the stores.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        new UserBusiness(any).deleteAll();
        CommentBusiness comments = new CommentBusiness(any);
        comments.deleteAll();
        // Article 12's map entry is written after the wipe, so every test of both classes meets
        // the same entry for that article.
        comments.insertOrReplaceMapEntry("12", "");
    }

    /** Stores the my-center user, as a login does. */
    static void login(String userkey) {
        UserEntry user = new UserEntry();
        user.userkey = userkey;
        // Only userkey is set, and the rest of the user stays at its defaults.
        new UserBusiness(Robolectric.buildActivity(Activity.class).get()).insertOrReplace(user);
    }

    void open(int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationDetailNewActivity.class)
                .putExtra("key_information_id", id);
        activity = Robolectric.buildActivity(InformationDetailNewActivity.class, intent).setup().get();
        // Id 999 is not served, so no title ever appears. Its test waits for the screen to finish
        // instead.
        if (id != 999) {
            waitFor(() -> "第12课 妆前防晒".equals(text(ViewIds.gybc_detail_title)));
        }
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void showsTheArticleItsCountAndPageAndOpensItsComments() throws Exception {
        open(12);
        assertEquals("12", text(ViewIds.gybc_detail_comment_count));
        ShadowWebView web = shadowOf((WebView) view(ViewIds.gybc_detail_webview));
        // The expected page is the backend url followed by the article path, so the WebView loads
        // it through the local server.
        String page = url + "/app.service.example/files/beautycollege/article.html?id=12";
        assertEquals(page, web.getLastLoadedUrl());
        ((WebView) view(ViewIds.gybc_detail_webview)).loadUrl("about:blank");
        ((DetailJsBridge) web.getJavascriptInterface("beautycollege")).reload();
        // Queued main-thread work runs before the URL is compared.
        ShadowLooper.idleMainLooper();
        assertEquals(page, web.getLastLoadedUrl());

        view(ViewIds.gybc_detail_comment_icon).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.brarara.beautycollege.app.newcomment.CommentCenterNewActivity", comments.getComponent().getClassName());
        assertEquals(12, comments.getIntExtra("key_information_id", 0));
        view(ViewIds.gybc_detail_share).performClick();
        // Share starts a chooser rather than a chosen app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void anUnknownArticleClosesTheScreen() throws Exception {
        open(999);
        waitFor(activity::isFinishing);
    }

    @Test
    public void typingSwitchesTheBarAndSendingPostsTheComment() throws Exception {
        login("mei");
        open(12);
        ((TextView) view(ViewIds.gybc_detail_comment_input)).setText("很实用");
        assertEquals(View.VISIBLE, view(ViewIds.gybc_detail_send).getVisibility());
        assertEquals(View.GONE, view(ViewIds.gybc_detail_collect).getVisibility());
        view(ViewIds.gybc_detail_send).performClick();
        // The count going from 12 to 13 shows the comment was posted. The input then clears and
        // the bar switches back.
        waitFor(() -> text(ViewIds.gybc_detail_comment_count).equals("13"));
        assertEquals("", text(ViewIds.gybc_detail_comment_input));
        assertEquals(View.GONE, view(ViewIds.gybc_detail_send).getVisibility());
        assertEquals(View.VISIBLE, view(ViewIds.gybc_detail_collect).getVisibility());
    }

    @Test
    public void blankTextIsRefusedAndSendingWithoutAUserAsksForLogin() throws Exception {
        open(12);
        TextView input = (TextView) view(ViewIds.gybc_detail_comment_input);
        // Text that is only whitespace counts as blank: send stays hidden, and a click still shows
        // a toast asking for content.
        input.setText("   ");
        assertEquals(View.GONE, view(ViewIds.gybc_detail_send).getVisibility());
        view(ViewIds.gybc_detail_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        input.setText("好");
        // setUp stored no user, so send opens the login screen and the count stays at 12.
        view(ViewIds.gybc_detail_send).performClick();
        assertEquals("com.brarara.mycenter.app.account.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("12", text(ViewIds.gybc_detail_comment_count));
    }

    /** The screen's own query is answered first: a later answer would undo the toggle's. */
    @Test
    public void collectTogglesTheUsersCollectionWhichTheNextVisitShows() throws Exception {
        login("mei");
        AtomicBoolean asked = new AtomicBoolean();
        // The handler records that the screen asked for the user's collection and returns null.
        server.register("api.photo-app.example/BeautyCollegeQueryCollection", r -> {
            asked.set(true);
            return null;
        });
        open(12);
        waitFor(asked::get);
        // A short pause and a looper run let that reply be handled before the first click.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        View collect = view(ViewIds.gybc_detail_collect);
        // With no collection reported, the button starts unselected.
        assertFalse(collect.isSelected());
        collect.performClick();
        waitFor(collect::isSelected);

        // A second visit to the same article starts selected, and clicking again clears the
        // selection.
        open(12);
        View again = view(ViewIds.gybc_detail_collect);
        waitFor(again::isSelected);
        again.performClick();
        waitFor(() -> !again.isSelected());
    }
}
