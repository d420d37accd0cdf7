/*
 * Tests the comment center screen for article 12 against a local BackendServer. It covers the
 * first page of newest comments, older ones loaded by pulling up, and a pull-down that brings
 * nothing new. It also covers replying to the comment named in the intent or the one tapped in the
 * list. Finally, it checks CommentBusiness's sync, which drops a withdrawn comment and stores the
 * newest-time mark. Each test starts from DetailTest.clearStores, so no user or comment is left
 * over from another test.
 */
package com.brarara.beautycollege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarara.beautycollege.app.newcomment.CommentCenterNewActivity;
import com.brarara.beautycollege.business.CommentBusiness;
import com.brarara.beautycollege.entry.CommentEntry;
import com.brarara.library.util.BaseResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The comment center of article 12 (12 comments and one withdrawn on the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class CommentCenterTest extends BackendTest {
    Activity activity;
    PullToRefreshListView ptr;
    /**
     * The adapter inside the header wrapper, so counts and indexes cover comment rows only.
     */
    ListAdapter rows;

    @Before
    public void setUp() {
        DetailTest.clearStores();
    }

    /**
     * A null commentId opens the screen with no target comment. The method returns once the first
     * page of 9 rows has arrived.
     */
    void open(String commentId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentCenterNewActivity.class)
                .putExtra("key_information_id", 12).putExtra("key_comment_id", commentId);
        activity = Robolectric.buildActivity(CommentCenterNewActivity.class, intent).setup().get();
        ptr = (PullToRefreshListView) activity.findViewById(ViewIds.gybc_comment_center_list);
        rows = ((HeaderViewListAdapter) ptr.getRefreshableView().getAdapter()).getWrappedAdapter();
        waitFor(() -> rows.getCount() == 9);
    }

    String row(int index, int id) {
        // Builds the row view fresh from the adapter, so rows that are off screen can be read too.
        return ((TextView) rows.getView(index, null, ptr.getRefreshableView()).findViewById(id)).getText().toString();
    }

    String hint() {
        return ((TextView) activity.findViewById(ViewIds.gybc_comment_center_input)).getHint().toString();
    }

    @Test
    public void showsTheNewestCommentsPullsOlderOnesUpAndNothingNewDown() throws Exception {
        open(null);
        // Row 0 holds the newest comment, and after the pull-up row 11 holds the oldest.
        assertEquals("小兰", row(0, ViewIds.gybc_comment_item_nickname));
        assertEquals("学到了，谢谢分享", row(0, ViewIds.gybc_comment_item_content));
        assertEquals("2015-06-02 04:12:00", row(0, ViewIds.gybc_comment_item_time));
        ListView list = ptr.getRefreshableView();
        // The same scroll-to-end and upward drag as ArticleListTest.pullUp, which loads the
        // remaining 3 comments.
        for (int i = 0; i < 30 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(300);
        }
        drag(ptr, 300, 20);
        waitFor(() -> rows.getCount() == 12);
        assertEquals("2015-06-02 04:01:00", row(11, ViewIds.gybc_comment_item_time));
        waitFor(() -> ptr.getState() == PullToRefreshBase.State.RESET);
        // A pull-down returns to RESET with the count unchanged at 12, since nothing newer exists.
        drag(ptr, 20, 400);
        waitFor(() -> ptr.getState() == PullToRefreshBase.State.RESET);
        assertEquals(12, rows.getCount());
    }

    @Test
    public void repliesToTheNamedCommentOrTheOneTapped() throws Exception {
        // A stored user is needed for the send to post the comment instead of asking for login.
        DetailTest.login("mei");
        open("12-5");
        // The hint names the author of comment 12-5 only after its data arrives, so it is awaited.
        waitFor(() -> hint().equals("回复 Mei："));
        // Position 1 is the first comment row after the header, and tapping it changes the reply
        // target.
        ptr.getRefreshableView().performItemClick(null, 1, 0);
        assertEquals("回复 小兰：", hint());
        ((TextView) activity.findViewById(ViewIds.gybc_comment_center_input)).setText("同感");
        activity.findViewById(ViewIds.gybc_comment_center_send).performClick();
        // The reply is expected to appear as row 0, carrying the reply prefix and the logged-in
        // user's nickname. The hint then returns to the plain prompt.
        waitFor(() -> rows.getCount() == 10);
        assertEquals("回复 小兰：同感", row(0, ViewIds.gybc_comment_item_content));
        assertEquals("Mei", row(0, ViewIds.gybc_comment_item_nickname));
        assertEquals("写评论…", hint());
    }

    @Test
    public void withdrawnCommentsAreDeletedAndTheMarkIsSentBack() throws Exception {
        CommentBusiness comments = new CommentBusiness(RuntimeEnvironment.getApplication());
        CommentEntry withdrawn = new CommentEntry();
        // A stored comment with id 12-0, which the sync is expected to delete as withdrawn.
        withdrawn.commentId = "12-0";
        withdrawn.postID = "12";
        withdrawn.addTime = withdrawn.lastUpdateTime = "2015-06-01 00:00:00";
        comments.insertOrReplace(withdrawn);
        List<BaseResult> results = new ArrayList<BaseResult>();
        // The pull is asynchronous and reports through the callback, so the result list is polled.
        comments.pullNewerComments(results::add, "12");
        waitFor(() -> results.size() == 1);
        assertTrue(results.get(0).isSuccess());
        // After deletion queryComment is expected to give an entry with a null commentId, not null
        // itself.
        assertNull(comments.queryComment("12-0").commentId);
        assertEquals(9, comments.countComments("12"));
        // The mark stored for article 12 is a JSON object holding the newest comment time seen.
        assertEquals("{\"newest\":\"2015-06-02 05:39:00\"}", comments.getMarkOrDefault("12"));

        // A second pull with the mark in place succeeds and leaves the count at 9.
        comments.pullNewerComments(results::add, "12");
        waitFor(() -> results.size() == 2);
        assertTrue(results.get(1).isSuccess());
        assertEquals(9, comments.countComments("12"));
    }
}
