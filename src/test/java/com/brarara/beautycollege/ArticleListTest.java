/*
 * Tests the beauty-college tab's article list in the launcher activity against a local
 * BackendServer. It covers paging by pulling up, and the retry view after a failed first load. It
 * also covers a pull-down refresh that keeps the rows while the server is down, and later pages
 * that are shown from stored articles without a request. The list's controller is read from the
 * PullToRefreshListView's tag, and BackendTest.waitFor runs the main looper until replies land.
 */
package com.brarara.beautycollege;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brarara.beautycollege.app.articlelist.ArticleRefreshController;
import com.brarara.beautycollege.newentry.InformationNewEntry;
import com.brarara.library.IdRes;
import com.brarara.makeup.pluginFramework.PluginMainActivity;
import com.brarara.yuncamera.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ArticleListTest extends BackendTest {
    /**
     * Kept so a test can read the intents that the activity starts after openTab.
     */
    PluginMainActivity activity;

    /** Opens the launcher's beauty-college tab and returns its list. */
    PullToRefreshListView openTab() {
        // Each call builds a new launcher activity, and the field holds the latest one.
        activity = Robolectric.buildActivity(PluginMainActivity.class).setup().get();
        activity.findViewById(R.id.gy_main_tab_news).performClick();
        // Queued main-thread work runs here, so the tab's list exists before the lookup.
        ShadowLooper.idleMainLooper();
        return (PullToRefreshListView) activity.findViewById(ViewIds.gybc_home_community_listview);
    }

    static void pullUp(PullToRefreshListView ptr) {
        ListView list = ptr.getRefreshableView();
        // Scrolls toward the last row in at most 30 steps of 300 pixels, so the upward drag starts
        // at the list's end.
        for (int i = 0; i < 30 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(300);
        }
        // A drag from y 300 up to y 20 is the pull-up gesture that asks for the next page.
        drag(ptr, 300, 20);
    }

    static String title(ArticleRefreshController rows, int index) {
        return ((InformationNewEntry) rows.getItem(index)).title;
    }

    @Test
    public void tabPagesThroughTheColumnAndOpensAnArticle() throws Exception {
        PullToRefreshListView ptr = openTab();
        ArticleRefreshController rows = (ArticleRefreshController) ptr.getTag();
        // Pages hold 10 articles, newest first. The rows go 10, 20, and then 23 with the last 3. A
        // fourth pull finds nothing more, and the state returns to RESET with 23 rows.
        waitFor(() -> rows.getCount() == 10);
        assertEquals("第23课 通勤快妆", title(rows, 0));
        pullUp(ptr);
        waitFor(() -> rows.getCount() == 20);
        assertEquals("第4课 不晕眼线", title(rows, 19));
        pullUp(ptr);
        waitFor(() -> rows.getCount() == 23);
        pullUp(ptr);
        waitFor(() -> ptr.getState() == PullToRefreshBase.State.RESET);
        assertEquals(23, rows.getCount());

        ListView list = ptr.getRefreshableView();
        // Position 2 counts the list's header at position 0, so it is the second row. That row is
        // article 22, after the first row's 23.
        list.performItemClick(null, 2, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.brarara.beautycollege.app.newinformation.InformationDetailNewActivity", intent.getComponent().getClassName());
        assertEquals(22, intent.getIntExtra("key_information_id", 0));
        assertEquals(ArticleRefreshController.HOME_COLUMN, intent.getIntExtra("columnstype", 0));
        assertEquals("http://app.service.example/files/beautycollege/article.html?id=22", intent.getStringExtra("key_information_url"));
    }

    @Test
    public void emptyListShowsRetryWhichLoadsAndAFailedRefreshKeepsTheRows() throws Exception {
        // An unreachable local port makes the first load fail, so the empty view with its retry
        // button appears.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        PullToRefreshListView ptr = openTab();
        ArticleRefreshController rows = (ArticleRefreshController) ptr.getTag();
        View noData = activity.findViewById(ViewIds.gybc_home_community_nodata);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        View retry = noData.findViewById(IdRes.gybc_beautycolleage_nodata_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // The app is pointed back at the running server before the tap, so the retry succeeds.
        System.setProperty("backend.url", url);
        retry.performClick();
        waitFor(() -> rows.getCount() == 10 && noData.getVisibility() == View.GONE);

        // With the server stopped, a pull-down from y 20 to 400 enters REFRESHING. It then returns
        // to RESET on the failure and keeps the ten rows.
        server.stop();
        drag(ptr, 20, 400);
        assertEquals(PullToRefreshBase.State.REFRESHING, ptr.getState());
        waitFor(() -> ptr.getState() == PullToRefreshBase.State.RESET);
        assertEquals(10, rows.getCount());
        // Started again so that BackendTest.stopBackend meets a running server.
        server.start(0);
    }

    @Test
    public void nextPageLoadsOneAtATimeAndComesFromStoredArticles() throws Exception {
        ArticleRefreshController rows = (ArticleRefreshController) openTab().getTag();
        waitFor(() -> rows.getCount() == 10);
        // Two calls in a row add only one page, so the count reaches 20 and not 30. A third call
        // then adds the last 3.
        rows.loadMore();
        rows.loadMore();
        waitFor(() -> rows.getCount() == 20);
        rows.loadMore();
        waitFor(() -> rows.getCount() == 23);

        // A new list finds pages 1 and 2 stored: its next page is shown without a request.
        ArticleRefreshController again = (ArticleRefreshController) openTab().getTag();
        waitFor(() -> again.getCount() == 10);
        // With the server stopped, the next page can only come from the stored pages.
        server.stop();
        again.loadMore();
        waitFor(() -> again.getCount() == 20);
        server.start(0);
    }
}
