/*
 * Checks that the app starts the plugin launcher on tab 0, with one grid cell for each entry that
 * PluginXmlParser reads, and that tapping each cell starts the activity its entry names. It also
 * checks that two separate parses give entries that are equal and hash alike. Each test builds the
 * launcher with setup() and then idles the main looper, so that posted work has run before views
 * are read.
 */
package com.brarara.makeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import com.brarara.makeup.pluginFramework.PluginInfo;
import com.brarara.makeup.pluginFramework.PluginMainActivity;
import com.brarara.makeup.pluginFramework.PluginXmlParser;
import com.brarara.yuncamera.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsHomeTabWithThePluginEntries() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        PluginMainActivity activity = Robolectric.buildActivity(PluginMainActivity.class).setup().get();
        // Runs any tasks the launcher posted to the main thread, so the tab and the grid adapter
        // are final before they are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.getCurrentTab());
        GridView grid = (GridView) activity.findViewById(R.id.gy_plugin_grid);
        // The entry list is parsed again separately, so the grid count is checked against the
        // parser rather than against the adapter itself. Without declared > 0, two empty lists
        // would also pass.
        int declared = new PluginXmlParser().loadPlugins(activity).size();
        assertTrue(declared > 0);
        assertEquals(declared, grid.getAdapter().getCount());
    }

    @Test
    public void tappingAPluginEntryStartsItsActivity() {
        PluginMainActivity activity = Robolectric.buildActivity(PluginMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        GridView grid = (GridView) activity.findViewById(R.id.gy_plugin_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            PluginInfo plugin = (PluginInfo) grid.getAdapter().getItem(i);
            // Item i is clicked with position and id both i. The intent recorded next must name
            // that entry's activity class, and a click that starts nothing makes getComponent()
            // fail on a null intent.
            grid.performItemClick(null, i, i);
            Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(plugin.getActivity(), started.getComponent().getClassName());
        }
    }

    @Test
    public void pluginEntriesReadTwiceAreEqualAndCollapseInASet() {
        List<PluginInfo> first = new PluginXmlParser().loadPlugins(RuntimeEnvironment.getApplication());
        List<PluginInfo> again = new PluginXmlParser().loadPlugins(RuntimeEnvironment.getApplication());
        assertEquals(first, again);
        // The set keeps first.size() only if every entry of the second read merges with its equal
        // from the first, which needs a matching hashCode. A duplicate inside one list would also
        // shrink the set below first.size().
        Set<PluginInfo> set = new HashSet<>(first);
        set.addAll(again);
        assertEquals(first.size(), set.size());
    }
}
