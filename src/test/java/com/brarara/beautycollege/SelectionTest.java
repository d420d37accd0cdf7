/*
 * Checks the selection screen, both when the "Beauty picks" plugin opens it and when it is started
 * with selection extras. The first test finds the plugin in the grid, builds the selection
 * activity from the captured intent, waits for its article rows and checks what the fourth row
 * starts. The second test passes an image, a description and `selection_id` 1 directly, and
 * expects that selection's own articles.
 */
package com.brarara.beautycollege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarara.beautycollege.app.newfragment.BeautyCollegeSelectionActivity;
import com.brarara.makeup.pluginFramework.PluginInfo;
import com.brarara.makeup.pluginFramework.PluginMainActivity;
import com.brarara.yuncamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Both tests wait on the row container, because the rows are added only after the backend answers.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectionTest extends BackendTest {

    /**
     * The articles are child views of this `LinearLayout`, not items of an adapter.
     */
    static LinearLayout rows(BeautyCollegeSelectionActivity activity) {
        return (LinearLayout) activity.findViewById(ViewIds.gybc_selection_content_list);
    }

    /**
     * Reads the title `TextView` inside the row at `index`. For an index past the last row,
     * `getChildAt` gives null and this throws.
     */
    static String rowTitle(LinearLayout rows, int index) {
        return ((TextView) rows.getChildAt(index).findViewById(ViewIds.gybc_home_content_push_item_title_textview)).getText().toString();
    }

    @Test
    public void pluginEntryShowsTheNewestSelectionWhoseRowOpensItsArticle() throws Exception {
        PluginMainActivity home = Robolectric.buildActivity(PluginMainActivity.class).setup().get();
        GridView grid = (GridView) home.findViewById(R.id.gy_plugin_grid);
        int position = 0;
        // Scans the plugin grid for the entry named "Beauty picks". There is no bound, so a
        // missing entry makes the loop run past the adapter's end and throw.
        while (!"Beauty picks".equals(((PluginInfo) grid.getAdapter().getItem(position)).getName())) {
            position++;
        }
        grid.performItemClick(null, position, position);
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(BeautyCollegeSelectionActivity.class.getName(), start.getComponent().getClassName());

        // The activity is built from the intent the plugin grid started, so it sees the same
        // extras the real entry sends.
        BeautyCollegeSelectionActivity activity = Robolectric.buildActivity(BeautyCollegeSelectionActivity.class, start).setup().get();
        LinearLayout rows = rows(activity);
        // The newest selection holds four articles.
        waitFor(() -> rows.getChildCount() == 4);
        assertEquals("第1课 轻薄底妆", rowTitle(rows, 0));
        // The second row shows the read count 248.
        assertEquals("248", ((TextView) rows.getChildAt(1).findViewById(ViewIds.gybc_home_content_push_item_readnumber_textview)).getText().toString());

        // The fourth row opens article 25 in the detail screen with `columnstype` 2, and its URL
        // carries that id as the `id` query parameter.
        rows.getChildAt(3).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.brarara.beautycollege.app.newinformation.InformationDetailNewActivity", open.getComponent().getClassName());
        assertEquals(25, open.getIntExtra("key_information_id", 0));
        assertEquals(2, open.getIntExtra("columnstype", 0));
        assertEquals("http://app.service.example/files/beautycollege/article.html?id=25", open.getStringExtra("key_information_url"));

        // The back button finishes the selection screen.
        activity.findViewById(ViewIds.gybc_selection_detail_back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectionExtrasGiveTheDescriptionAndThatSelectionsArticles() throws Exception {
        // `url` is the backend address inherited from the base test. `image_desic` is shown as the
        // description, and `selection_id` 1 chooses which selection's articles are listed.
        Intent intent = new Intent().putExtra("image_url", url + "/app.service.example/files/beautycollege/pic2.png")
                .putExtra("image_desic", "Three looks for spring").putExtra("selection_id", 1);
        BeautyCollegeSelectionActivity activity = Robolectric.buildActivity(BeautyCollegeSelectionActivity.class, intent).setup().get();
        LinearLayout rows = rows(activity);
        // Selection 1 holds three articles, and its first is lesson 3 rather than the newest
        // selection's lesson 1.
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("Three looks for spring", ((TextView) activity.findViewById(ViewIds.gybc_selection_imageview_desic)).getText().toString());
        assertEquals("第3课 持久口红", rowTitle(rows, 0));
    }
}
