/*
 * Robolectric tests of the source center, run against one local backend server shared by the whole
 * class. They cover the bundled resource install and version upgrade in LoadResourceTask, the path
 * from the plugin launcher through SourceCenterActivity to the detail screen, paging, download,
 * resume and unzip in SourceCenterDetailActivity, and recommendations and failures reported
 * through MaterialBase listeners. Work that finishes asynchronously is awaited with waitFor, which
 * pumps the main looper. The "backend.url" system property carries the server address to the code
 * under test, to zipOf and to the hand-built item URLs.
 */
package com.brarara.sourcecenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.GridView;
import android.widget.ListView;

import com.brarara.library.paramjson.CombineParam;
import com.brarara.library.paramjson.SingleParam;
import com.brarara.makeup.pluginFramework.PluginInfo;
import com.brarara.makeup.pluginFramework.PluginMainActivity;
import com.brarara.sourcecenter.SourceItemData.ItemState;
import com.brarara.sourcecenter.util.SourceCenterUtil;
import com.brarara.sourcecenter.vo.MaterialBase;
import com.brarara.sourcecenter.vo.PathUtil;
import com.brarara.yuncamera.R;
import com.google.gson.Gson;

import backend.BackendServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SourceCenterTest {
    private static BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.create();
        // The string start(0) returns is used as the base URL for every request the tests and the
        // code under test make.
        System.setProperty("backend.url", server.start(0));
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        // Clearing the property keeps the stopped server's URL from reaching any later test class
        // in the same JVM.
        System.clearProperty("backend.url");
    }

    /**
     * Polls up to 2000 times, running posted main-looper tasks and sleeping 5 ms each round, so a
     * condition that never holds fails after roughly 10 seconds. The final assert re-checks the
     * condition, so a timeout fails the test instead of returning quietly.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    static String read(String path) throws Exception {
        return FileUtils.readStringFromFile(path);
    }

    /**
     * Fetches the same zip bytes the backend serves for a name, so a test can seed a local zip or
     * compare against one.
     */
    static byte[] zipOf(String name) throws Exception {
        try (InputStream in = new URL(System.getProperty("backend.url") + "/resources.example/SourceMaterial?name=" + name).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void bundledInstallRunsOnceAndMergesDownloadsOnAnUpgrade() throws Exception {
        // The first load installs the bundled configs and images into their separate decorate,
        // star and makeup locations.
        new LoadResourceTask(app).loadResource();
        assertTrue(read(PathUtil.getMakeupConfigPath(app)).contains("\"Style1\""));
        assertTrue(read(PathUtil.getStarConfigPath(app)).contains("\"cName\":\"0\""));
        assertTrue(read(PathUtil.getDecorateConfigPath(app)).contains("\"hat1\""));
        assertTrue(new File(PathUtil.getDecoratePath(app), "res/hairdecoration/1.png").exists());
        assertTrue(new File(PathUtil.getStarMakeupPath(app), "res/star/2.png").exists());

        String hat = PathUtil.getDecorateConfigPath(app);
        // Renaming hat1 to hat9 marks the config, so the next assert can tell whether the bundled
        // copy was written over it.
        FileUtils.writeStringToFile(hat, read(hat).replace("\"hat1\"", "\"hat9\""));
        new LoadResourceTask(app).loadResource();
        assertFalse("same version: nothing is reinstalled", read(hat).contains("\"hat1\""));

        // Setting the recorded version code to 1 makes the next load treat the install as an
        // upgrade. It must then merge, keeping the bundled hat1 and the hat9 entry.
        app.getSharedPreferences(LoadResourceTask.LOAD_DECORATE_RESOURCE_RECORD, 0).edit()
                .putInt(LoadResourceTask.versioncode_tag, 1).commit();
        new LoadResourceTask(app).loadResource();
        assertTrue(read(hat).contains("\"hat1\"") && read(hat).contains("\"hat9\""));
        // Decoration images belong under the decorate path, so nothing may appear under the makeup
        // path.
        assertFalse(new File(PathUtil.getMakeupPath(app), "res/hat").exists());
    }

    @Test
    public void sourceCenterFromTheLauncherInstallsListsCategoriesAndOpensOne() throws Exception {
        PluginMainActivity launcher = Robolectric.buildActivity(PluginMainActivity.class).setup().get();
        GridView grid = (GridView) launcher.findViewById(R.id.gy_plugin_grid);
        int entry = 0;
        // Walks the grid adapter to the entry whose activity is SourceCenterActivity. If no entry
        // matches, getItem goes past the end and the test fails.
        while (!SourceCenterActivity.class.getName().equals(((PluginInfo) grid.getAdapter().getItem(entry)).getActivity())) {
            entry++;
        }
        grid.performItemClick(null, entry, 0);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        SourceCenterActivity center = Robolectric.buildActivity(SourceCenterActivity.class, intent).setup().get();
        // The category counts arrive asynchronously. Index 0 turning positive shows they have been
        // filled.
        waitFor(() -> center.newCounts[0] > 0);
        assertTrue(new File(PathUtil.getDecorateConfigPath(app)).exists());
        // Eight categories in list order. Index 1 is the hat category with 11 new items, which is
        // also the label at list position 1 and the "hat" key passed to the detail screen.
        assertEquals(Arrays.asList(2, 11, 1, 1, 1, 1, 1, 1), Arrays.asList(Arrays.stream(center.newCounts).boxed().toArray()));
        assertEquals("帽子（11 个新素材）", center.listView.getItemAtPosition(1));
        center.listView.performItemClick(null, 1, 0);
        Intent detail = shadowOf(center).getNextStartedActivity();
        assertEquals(SourceCenterDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("hat", detail.getStringExtra("key"));
    }

    @Test
    public void aLaterAppVersionIsNotTakenForATooLowOne() {
        SharedPreferences pre = app.getSharedPreferences("versions", 0);
        pre.edit().putString("later", "10.0").putString("earlier", "5.1.9").commit();
        assertFalse(LoadResourceTask.isLowVersion(app, pre, "later"));
        assertTrue(LoadResourceTask.isLowVersion(app, pre, "earlier"));
    }

    /**
     * Installs the bundled resources first so installed items show as finished, then waits until
     * the first page holds count items.
     */
    SourceCenterDetailActivity openDetail(String key, int count) throws Exception {
        new LoadResourceTask(app).loadResource();
        SourceCenterDetailActivity detail = Robolectric.buildActivity(SourceCenterDetailActivity.class,
                new Intent().putExtra("key", key)).setup().get();
        waitFor(() -> detail.items.size() == count);
        return detail;
    }

    /**
     * Positions in the pull-to-refresh list include its header views, so the data index is shifted
     * by the header count. The item returned is the one at the data index.
     */
    SourceItemData click(SourceCenterDetailActivity detail, int index) {
        ListView list = detail.listView.getRefreshableView();
        list.performItemClick(null, list.getHeaderViewsCount() + index, 0);
        return detail.items.get(index);
    }

    @Test
    public void materialListPagesDownloadsWithProgressAndHidesAnInstalledItem() throws Exception {
        // The first hat page holds 10 items. Item 0 is the bundled hat1, so it is already
        // finished.
        SourceCenterDetailActivity detail = openDetail("hat", 10);
        assertEquals(ItemState.finished, detail.items.get(0).getItemState());
        // Pulling up loads the next page, taking the list from 10 to 12 items.
        new DetailRefreshListener(detail).onPullUpToRefresh(detail.listView);
        waitFor(() -> detail.items.size() == 12);

        // Clicking an uninstalled item starts its download at once, before any waiting.
        SourceItemData hat2 = click(detail, 1);
        assertEquals(ItemState.downloading, hat2.getItemState());
        waitFor(() -> hat2.getItemState() == ItemState.finished);
        assertTrue(hat2.getProgress() > 0);
        assertTrue(read(PathUtil.getDecorateConfigPath(app)).contains("\"hat2\""));
        // glass1 surviving in the decorate config shows that installing hat2 merges into it rather
        // than replacing it.
        assertTrue(read(PathUtil.getDecorateConfigPath(app)).contains("\"glass1\""));
        assertTrue(new File(PathUtil.getDecoratePath(app), "res/hat/2.png").exists());
        assertTrue(app.getSharedPreferences("SOURCE_CENTER_LOAD_SP", 0).getBoolean("hat2", false));
        assertEquals("hat2", shadowOf(detail).getResultIntent().getStringExtra("do_adjust_key"));

        ListView list = detail.listView.getRefreshableView();
        // A long click at the first data position (hat1) records hat1 in source_center_detail_sp
        // and sets RESULT_OK.
        list.getOnItemLongClickListener().onItemLongClick(list, null, list.getHeaderViewsCount(), 0);
        assertTrue(app.getSharedPreferences("source_center_detail_sp", 0).getBoolean("hat1", false));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Clicking hat1 afterwards removes that record, returns hat1 as do_adjust_key and finishes
        // the screen.
        click(detail, 0);
        assertFalse(app.getSharedPreferences("source_center_detail_sp", 0).contains("hat1"));
        assertEquals("hat1", shadowOf(detail).getResultIntent().getStringExtra("do_adjust_key"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aPartlyDownloadedZipIsResumed() throws Exception {
        SourceCenterDetailActivity detail = openDetail("star", 3);
        SourceItemData star3 = detail.items.get(1);
        byte[] zip = zipOf("star3");
        // Only the first 1500 bytes of star3's zip are written, leaving a partial download at its
        // zip path.
        Files.write(new File(PathUtil.getZipPath(app, star3)).toPath(), Arrays.copyOf(zip, 1500));
        new DetailRefreshListener(detail).onPullDownToRefresh(detail.listView);
        // A pull-down refresh replaces the item objects, so the wait ends once index 1 holds a new
        // instance that read the partial file.
        waitFor(() -> detail.items.get(1) != star3);
        assertEquals(ItemState.noFinished, detail.items.get(1).getItemState());
        SourceItemData resumed = click(detail, 1);
        waitFor(() -> resumed.getItemState() == ItemState.finished);
        // After resuming, the local file must match the full served zip byte for byte.
        assertArrayEquals(zip, Files.readAllBytes(new File(PathUtil.getZipPath(app, star3)).toPath()));
        assertTrue(read(PathUtil.getStarConfigPath(app)).contains("\"cName\":\"star3\""));
        // star2 still being listed shows the star config was merged, not overwritten.
        assertTrue(read(PathUtil.getStarConfigPath(app)).contains("\"cName\":\"star2\""));
    }

    /**
     * Records listener callbacks in the order they arrive. onDownloading adds "progress" only
     * once, so the expected list does not depend on how many progress updates arrive.
     */
    static class Events implements MaterialBase.OnMaterialListener, SourceCenterUtil.OnRequestRecommandListener {
        final List<String> events = new ArrayList<String>();
        List<MaterialBase> materials;

        public void onRequestRecommand(List<MaterialBase> materials) {
            this.materials = materials;
        }

        public void onDownloadBegin() {
            events.add("begin");
        }

        public void onDownloading(int progress) {
            if (!events.contains("progress")) events.add("progress");
        }

        public void onDownloadStop(int errorCode) {
            events.add("stop");
        }

        public void onDownloadDone(String zipPath) {
            events.add("done");
        }

        public void onUnzipBegin() {
            events.add("unzip");
        }

        public void onUnzipStop() {
            events.add("unzipStop");
        }

        public void onUnzipDone(List<CombineParam> combineParams, List<SingleParam> singleParams) {
            // Records the pName of the first unzipped single param, which names the package the
            // zip actually held.
            events.add("unzipped " + singleParams.get(0).pName);
        }
    }

    List<String> names(Events events) throws Exception {
        // Resetting materials to null makes waitFor wait for this request's reply rather than an
        // earlier one.
        events.materials = null;
        SourceCenterUtil.requestRecommand(app, "hat", 0, events);
        waitFor(() -> events.materials != null);
        List<String> names = new ArrayList<String>();
        for (MaterialBase material : events.materials) {
            names.add(material.getSourceItemData().getPackageName());
        }
        return names;
    }

    @Test
    public void recommendedMaterialsLeaveOutInstalledOnesAndDownloadThroughMaterialBase() throws Exception {
        new LoadResourceTask(app).loadResource();
        Events events = new Events();
        // hat1 is installed from the bundle, so only hat2 and hat3 are recommended.
        assertEquals(Arrays.asList("hat2", "hat3"), names(events));
        MaterialBase hat2 = events.materials.get(0);
        hat2.setOnMaterialListener(events);
        hat2.starDowmload();
        waitFor(() -> hat2.getSourceItemData().getItemState() == ItemState.finished);
        // One more looper pass delivers listener callbacks still queued after the item reaches
        // finished.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("begin", "progress", "done", "unzipped hat2"), events.events);
        // Once hat2 is installed, only hat3 remains recommended.
        assertEquals(Arrays.asList("hat3"), names(events));
    }

    @Test
    public void aZipDownloadedWholeBeforeIsInstalled() throws Exception {
        Events events = new Events();
        SourceItemData item = new Gson().fromJson("{\"packageName\":\"hat4\",\"packageTitle\":\"hat4\",\"sourceUrl\":\""
                + System.getProperty("backend.url") + "/resources.example/SourceMaterial?name=hat4\"}", SourceItemData.class);
        // The whole zip is already on disk, so the expected events have no "progress": the
        // download goes straight to done and unzip.
        Files.write(new File(PathUtil.getZipPath(app, item)).toPath(), zipOf("hat4"));
        MaterialBase hat4 = new MaterialBase(app, item);
        hat4.setOnMaterialListener(events);
        hat4.starDowmload();
        waitFor(() -> events.events.size() > 1);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("begin", "done", "unzipped hat4"), events.events);
    }

    @Test
    public void aFailedDownloadOrUnzipReportsFailure() throws Exception {
        Events events = new Events();
        SourceItemData item = new Gson().fromJson("{\"packageName\":\"hat99\",\"packageTitle\":\"hat99\",\"sourceUrl\":\""
                + System.getProperty("backend.url") + "/resources.example/SourceMaterial?name=hat99\"}", SourceItemData.class);
        MaterialBase missing = new MaterialBase(app, item);
        missing.setOnMaterialListener(events);
        // The backend has no zip for hat99, so the download stops, the state falls back to
        // noDownload and the item is not finished.
        missing.starDowmload();
        waitFor(() -> events.events.contains("stop"));
        assertEquals(ItemState.noDownload, item.getItemState());
        assertFalse(PathUtil.isFinished(app, item));

        // A valid hat4 zip is placed under hat99's path. hadZip accepts it, and unzipping installs
        // it under hat4's name, taken from the zip's contents.
        Files.write(new File(PathUtil.getZipPath(app, item)).toPath(), zipOf("hat4"));
        assertTrue(PathUtil.hadZip(app, item));
        missing.starUnzip();
        waitFor(() -> item.getItemState() == ItemState.finished);
        assertEquals("unzipped hat4", events.events.get(events.events.size() - 1));
        // Three bytes are not a usable zip, so hadZip rejects it and unzipping stops with the item
        // left at noFinished.
        Files.write(new File(PathUtil.getZipPath(app, item)).toPath(), new byte[] {1, 2, 3});
        assertFalse(PathUtil.hadZip(app, item));
        missing.starUnzip();
        waitFor(() -> events.events.contains("unzipStop"));
        assertEquals(ItemState.noFinished, item.getItemState());
    }
}
