/*
 * Exercises the message center's replies and system-message tabs under Robolectric against a local
 * backend started for each test. Most tests store a user, open the center through the
 * personal-center tab, and keep the center and its replies fragment in fields that the count, row
 * and text helpers read. Stored users and personal and system message rows are cleared before each
 * test because the database stays open between tests. The tests check list contents, deletes that
 * stay stored with opernateStatus=3, read marking that is sent once, and the login prompt when no
 * user is stored.
 */
package com.brarara.mycenter.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;
import com.brarara.makeup.pluginFramework.PluginMainActivity;
import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.R;
import com.brarara.mycenter.entry.PersonalMessageEntry;
import com.brarara.mycenter.entry.SystemMessageEntry;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.UserBusiness;
import com.brarara.mycenter.app.account.LoginActivity;
import com.brarara.mycenter.app.account.PersonalCenterFragment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    private BackendServer server;
    /**
     * Set by openFromTab or by the logged-out tests.
     */
    private MyMessageCenterActivity center;
    /**
     * The pager's first page; set only by openFromTab.
     */
    private ReplyCommentFragment replies;

    @Before
    public void start() throws Exception {
        server = BackendServer.create();
        System.setProperty("backend.url", server.start(0));
        // Each call to store() builds a new instance on a throwaway activity.
        UserBusiness store = store();
        store.deleteAll(); // the database stays open from one test to the next
        PersonalMessageEntry.SCHEMA.deleteAll(store.mSQLiteDatabase);
        SystemMessageEntry.SCHEMA.deleteAll(store.mSQLiteDatabase);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("backend.url");
    }

    @Test
    public void repliesTabListsTheUsersRepliesWithDeleteOnOwnAndReplyOnOthers() throws Exception {
        openFromTab("mei");
        waitFor(() -> count() == 3); // mei's three, not the one of lan
        assertEquals(View.GONE, center.findViewById(R.id.gymc_collection_no_message_layout).getVisibility());
        assertEquals("Mei", text(0, R.id.gymc_message_center_reply_comment_item_nickname_textView));
        // The user's own reply gets a delete button.
        assertEquals(center.getString(R.string.gymc_message_center_delete),
                text(0, R.id.gymc_message_center_reply_comment_item_reply_comment_button));
        assertEquals("小兰", text(1, R.id.gymc_message_center_reply_comment_item_nickname_textView));
        assertEquals("收藏了，周末试试", text(1, R.id.gymc_message_center_reply_comment_item_reply_content_textView));
        assertEquals("第8课 卸妆要点", text(1, R.id.gymc_message_center_reply_comment_item_reply_title_textview));
        assertEquals("2015-06-01", text(1, R.id.gymc_message_center_reply_comment_item_reply_time_textView));
        // A reply from someone else gets a reply button instead.
        assertEquals(center.getString(R.string.gymc_message_center_reply_comment),
                text(1, R.id.gymc_message_center_reply_comment_item_reply_comment_button));
        assertTrue(row(2).findViewById(R.id.gymc_message_center_reply_comment_item_head_imageView).isSelected()); // sex 1
    }

    @Test
    public void deletingOwnReplyStoresItDeletedAndHidesIt() throws Exception {
        openFromTab("mei");
        waitFor(() -> count() == 3);
        // Deletes the user's own reply.
        row(0).findViewById(R.id.gymc_message_center_reply_comment_item_reply_comment_button).performClick();
        waitFor(() -> count() == 2);
        // The deleted reply stays stored, marked with opernateStatus 3, instead of being removed.
        assertEquals(1, PersonalMessageEntry.SCHEMA.count(store().mSQLiteDatabase, "commentId='8-8' AND opernateStatus=3"));
        // the server has it deleted too: a fresh store pulls it as deleted and still hides it
        PersonalMessageEntry.SCHEMA.deleteAll(store().mSQLiteDatabase);
        // Reloads from the backend into the emptied table.
        replies.reloadReplyComments();
        // All three come back, the deleted one included.
        waitFor(() -> PersonalMessageEntry.SCHEMA.countAll(store().mSQLiteDatabase) == 3);
        // The deleted one is still left out of the list.
        waitFor(() -> count() == 2);
        assertEquals("小兰", replies.entries.get(0).nickname);
    }

    @Test
    public void replyingToAnotherMarksItReadOnceAndOpensTheComment() throws Exception {
        AtomicInteger reads = new AtomicInteger();
        // The handler counts read-status updates the app sends.
        server.register("app.photo-service.example/BeautycollegeMessageCenterUpdatereadStatus", r -> {
            reads.incrementAndGet();
            return null; // counted, then answered by the message endpoints
        });
        openFromTab("mei");
        waitFor(() -> count() == 3);
        // Two taps on the same reply, to show the read update is sent only once.
        for (int i = 0; i < 2; i++) {
            row(1).findViewById(R.id.gymc_message_center_reply_comment_item_reply_comment_button).performClick();
            // peek waits without taking the intent; the get below takes it, so the second round
            // sees only its own start.
            waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
            Intent comment = shadowOf(center).getNextStartedActivity();
            assertEquals("com.brarara.beautycollege.app.newcomment.CommentCenterNewActivity", comment.getComponent().getClassName());
            assertEquals(8, comment.getIntExtra("key_information_id", 0));
            assertEquals("8-6", comment.getStringExtra("key_comment_id"));
        }
        // The stored row is marked read (readStatus 3).
        waitFor(() -> PersonalMessageEntry.SCHEMA.count(store().mSQLiteDatabase, "commentId='8-6' AND readStatus=3") == 1);
        assertEquals(1, reads.get());
        // the server sends the read reply again on the next pull: it replaces the stored row
        boolean[] done = {false};
        // Pulls the latest messages again through the fragment's manager.
        replies.messageManager.fetchLatestMessages(r -> done[0] = r.isSuccess(), "mei");
        waitFor(() -> done[0]);
        // Still three rows: the pulled copy replaced the stored one rather than being added.
        assertEquals(3, PersonalMessageEntry.SCHEMA.countAll(store().mSQLiteDatabase));
        assertEquals(1, PersonalMessageEntry.SCHEMA.count(store().mSQLiteDatabase, "commentId='8-6' AND readStatus=3"));
    }

    @Test
    public void aRecycledRowWithoutAHeadImageShowsTheDefaultHead() throws Exception {
        openFromTab("mei");
        waitFor(() -> count() == 3);
        // Gives the first reply a head image so its row loads one.
        replies.entries.get(0).headUrl = "http://api.appserver.example/files/collections/goods-1.png";
        View view = row(0);
        ImageView head = (ImageView) view.findViewById(R.id.gymc_message_center_reply_comment_item_head_imageView);
        // Picasso hands a network load to the row after a 200 ms batch delay, which runs on the paused clock
        waitFor(() -> {
            // Moves the paused clock on 10 ms each round so the delayed load can reach the row.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            return head.getDrawable() instanceof BitmapDrawable;
        });
        // Binds position 1 into the same view, as a recycled row.
        replies.adapter.getView(1, view, replies.listView); // 小兰 has no head image
        // The image view must go back to the default head drawable.
        assertEquals(R.drawable.gymc_heade_default_selector, shadowOf(head.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void openingAPostOpensItOrTellsItIsDeleted() throws Exception {
        openFromTab("mei");
        waitFor(() -> count() == 3);
        replies.listView.performItemClick(null, 2, 0); // 小兰's, below the header row
        waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
        Intent post = shadowOf(center).getNextStartedActivity();
        assertEquals("com.brarara.beautycollege.app.newinformation.InformationDetailNewActivity", post.getComponent().getClassName());
        assertEquals(8, post.getIntExtra("key_information_id", 0));
        replies.entries.get(2).postId = "103"; // 阿桃's, as if on a post that is gone
        // Position 3 is entries index 2.
        replies.listView.performItemClick(null, 3, 0);
        String gone = center.getString(R.string.gymc_message_center_delete_tip);
        // A deleted post only shows a toast.
        waitFor(() -> gone.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(center).getNextStartedActivity());
    }

    @Test
    public void systemTabListsDeletesAndKeepsDeletedHidden() throws Exception {
        openFromTab("mei");
        // Switches to the system-message tab.
        center.findViewById(R.id.gymc_message_center_system_message_btn).performClick();
        assertTrue(center.findViewById(R.id.gymc_message_center_system_message_btn).isSelected());
        // Page 1 of the pager holds the system messages.
        SystemMessageFragment system = (SystemMessageFragment) center.pagerAdapter.getItem(1);
        waitFor(() -> system.adapter.getCount() == 2);
        View first = system.adapter.getView(0, null, system.listView);
        assertEquals("心愿单上线啦，收藏喜欢的好物",
                ((TextView) first.findViewById(R.id.gymc_message_center_system_message_item_title_textview)).getText().toString());
        // The delete takes effect in the adapter at once, without waiting.
        first.findViewById(R.id.gymc_message_center_system_message_item_delete_button).performClick();
        assertEquals(1, system.adapter.getCount());
        boolean[] done = {false};
        // Pulls again to check the deleted message is not shown.
        system.messageDao.pullSystemMessages(r -> done[0] = r.isSuccess(), "mei");
        waitFor(() -> done[0]);
        assertEquals(1, system.messageDao.queryAll().size());
        // Only message "1" is left.
        assertEquals("1", system.messages.get(0).objId);
        // Message "2" stays stored with opernateStatus 3.
        assertEquals(1, SystemMessageEntry.SCHEMA.count(store().mSQLiteDatabase, "objId='2' AND opernateStatus=3"));
    }

    @Test
    public void loggedOutCenterAsksForLoginThenShowsTheEmptyTipPerTab() throws Exception {
        // No user is stored, so setup starts the login screen.
        ActivityController<MyMessageCenterActivity> controller = Robolectric.buildActivity(MyMessageCenterActivity.class).setup();
        center = controller.get();
        IntentForResult login = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login is requested with request code 4.
        assertEquals(4, login.requestCode);
        UserEntry user = new UserEntry();
        user.userkey = "nobody";
        // The user is stored before the result comes, so the center can read it on return.
        store().insertOrReplace(user);
        controller.pause(); // under the login screen
        // The logged-in user is returned under the "data" extra.
        shadowOf(center).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("data", user));
        controller.resume();
        View empty = center.findViewById(R.id.gymc_collection_no_message_layout);
        String tip = center.getString(R.string.gymc_message_center_no_message_tip);
        // The replies tab shows the empty tip with the message-center text.
        waitFor(() -> empty.getVisibility() == View.VISIBLE
                && tip.equals(((TextView) center.findViewById(IdRes.gymc_collection_no_message_layout)
                .findViewById(com.brarara.library.IdRes.gybc_beautycolleage_nodata_tip)).getText().toString()));
        center.findViewById(R.id.gymc_message_center_system_message_btn).performClick();
        // The system tab hides the empty layout.
        waitFor(() -> empty.getVisibility() == View.GONE); // everyone has the system messages
    }

    @Test
    public void cancellingTheLoginDoesNotAskAgainOnResume() throws Exception {
        ActivityController<MyMessageCenterActivity> controller = Robolectric.buildActivity(MyMessageCenterActivity.class).setup();
        center = controller.get();
        IntentForResult login = shadowOf(center).getNextStartedActivityForResult();
        controller.pause(); // under the login screen
        // The login is cancelled.
        shadowOf(center).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        // Resuming must not start the login again.
        assertNull(shadowOf(center).getNextStartedActivityForResult());
    }

    /** Opens the message center from the personal-center tab with the user stored. */
    private void openFromTab(String userkey) {
        // start() already cleared the user table, so this user is the only one stored.
        UserEntry user = new UserEntry();
        user.userkey = userkey;
        store().insertOrReplace(user);
        PluginMainActivity main = Robolectric.buildActivity(PluginMainActivity.class).setup().get();
        main.findViewById(com.brarara.yuncamera.R.id.gy_main_tab_my).performClick();
        ShadowLooper.idleMainLooper();
        ((PersonalCenterFragment) main.getFragment(3)).getView().findViewById(IdRes.gymc_personal_center_message_btn).performClick();
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Only the low 16 bits of the request code are compared with 7.
        assertEquals(7, started.requestCode & 0xffff);
        shadowOf(main).clearNextStartedActivities();
        // The center is built from the intent the tab started, so it gets the same extras.
        center = Robolectric.buildActivity(MyMessageCenterActivity.class, started.intent).setup().get();
        // Page 0 of the pager is the replies fragment.
        replies = (ReplyCommentFragment) center.pagerAdapter.getItem(0);
    }

    private int count() {
        return replies.adapter.getCount();
    }

    private View row(int position) {
        return replies.adapter.getView(position, null, replies.listView);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private static UserBusiness store() {
        return new UserBusiness(Robolectric.buildActivity(Activity.class).get());
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 500 rounds of a 10 ms sleep plus a main looper drain, about five seconds, then a
        // final assert on the condition.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }
}
