/*
 * Checks the search screen opened from the beauty-college tab. Each query is typed and sent with
 * Enter. The test then expects the hint, the result titles, the empty state or a failure toast to
 * show. A server handler counts the requests, so one Enter must produce exactly one search.
 * Stopping the shared server in the middle makes the last search fail, and the server is started
 * again at the end.
 */
package com.brarara.beautycollege;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The search, opened from the beauty-college tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends BackendTest {
    FragmentActivity activity;
    int searches;

    /**
     * Sends both the key-down and the key-up of Enter, so the screen must search on only one of
     * them for the search count to stay at 1.
     */
    void search(String keyword) {
        EditText input = (EditText) activity.findViewById(ViewIds.gybc_search_keyword);
        input.setText(keyword);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void enterSearchesOnceAndListsTheTitlesOrTheEmptyState() throws Exception {
        // Counts every search request that reaches the server.
        server.register("app.service.example/BeautyCollegeSearch", request -> {
            searches++;
            return null;
        });
        activity = openFromTab(ViewIds.gybc_home_community_search_entry);
        ListView results = (ListView) activity.findViewById(ViewIds.gybc_search_result);

        search("眼");
        // The hint is already visible right after Enter, before any result arrives.
        assertEquals(View.VISIBLE, visibility(ViewIds.gybc_search_hint));
        waitFor(() -> results.getAdapter().getCount() == 3);
        assertEquals("第4课 不晕眼线", results.getAdapter().getItem(0));
        // A single Enter pair must have produced exactly one request.
        assertEquals(1, searches);
        assertEquals(View.GONE, visibility(ViewIds.gybc_search_hint));
        assertEquals(View.GONE, visibility(ViewIds.gybc_search_empty));

        // A keyword with no matches shows the empty state and hides the result list.
        search("睫毛膏");
        waitFor(() -> visibility(ViewIds.gybc_search_empty) == View.VISIBLE);
        assertEquals(View.GONE, visibility(ViewIds.gybc_search_result));

        // With the server stopped, the search fails, a toast reports it and the hint is hidden
        // again. The server is restarted so that it is running once the test ends.
        server.stop();
        search("眼");
        waitFor(() -> "搜索失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, visibility(ViewIds.gybc_search_hint));
        server.start(0);
    }
}
