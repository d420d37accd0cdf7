package com.brarara.makeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.brarara.makeup.pluginFramework.PluginMainActivity;
import com.brarara.yuncamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsHomeTabWithThePluginEntries() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        PluginMainActivity activity = Robolectric.buildActivity(PluginMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.getCurrentTab());
        GridView grid = (GridView) activity.findViewById(R.id.gy_plugin_grid);
        int declared = new com.brarara.makeup.pluginFramework.PluginXmlParser().loadPlugins(activity).size();
        assertEquals(declared, grid.getAdapter().getCount());
    }
}
