/*
 * Checks that the waterfall and the pull list, each opened from the beauty-college tab, load
 * articles in pages of ten and open the tapped article. `open` must run first in each test. It
 * stores the activity in a field, and `openedArticle` reads the next started intent from that
 * activity. The row count is read from the `ArticleRefreshController` that the list view carries
 * as its tag.
 */
package com.brarara.beautycollege;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.GridView;

import com.brarara.beautycollege.app.articlelist.ArticleRefreshController;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The waterfall and the pull list, each opened from the beauty-college tab. */
@RunWith(RobolectricTestRunner.class)
public class OtherListsTest extends BackendTest {
    FragmentActivity activity;

    /**
     * The controller is taken from the list view's tag, so this cast fails if that view carries
     * any other tag.
     */
    ArticleRefreshController open(int entry) throws Exception {
        activity = openFromTab(entry);
        return (ArticleRefreshController) activity.findViewById(ViewIds.gybc_home_community_listview).getTag();
    }

    /**
     * Reads `key_information_id` from the next intent the activity started, or 0 if the intent has
     * no such extra.
     */
    int openedArticle() {
        return shadowOf(activity).getNextStartedActivity().getIntExtra("key_information_id", 0);
    }

    @Test
    public void waterfallLoadsMoreAtTheBottomAndOpensAnArticle() throws Exception {
        ArticleRefreshController rows = open(ViewIds.gybc_home_community_water_entry);
        waitFor(() -> rows.getCount() == 10);
        ViewGroup waterfall = (ViewGroup) activity.findViewById(ViewIds.gybc_home_community_listview);
        // The drag is what should bring the list to its bottom and load the second page, which
        // lifts the count from 10 to 20.
        drag(waterfall, 400, 100);
        waitFor(() -> rows.getCount() == 20);
        ((GridView) waterfall.getChildAt(0)).performItemClick(null, 1, 1);
        // In the waterfall, the item at position 1 of the first grid should open article 22.
        assertEquals(22, openedArticle());
    }

    @Test
    public void pullListLoadsOnceFadedInAndOpensAnArticle() throws Exception {
        ArticleRefreshController rows = open(ViewIds.gybc_home_community_list_entry);
        waitFor(() -> rows.getCount() == 10);
        ((PullToRefreshListView) activity.findViewById(ViewIds.gybc_home_community_listview)).getRefreshableView().performItemClick(null, 1, 0);
        // In the pull list, the item at position 1 opens article 23, not the waterfall's 22.
        assertEquals(23, openedArticle());
    }
}
