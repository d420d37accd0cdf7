/*
 * Checks how `AdBusiness` syncs ads with a local backend and uploads display counts. The main
 * looper is paused, so `waitFor` sleeps and idles it until a condition holds or about 6 seconds
 * pass. `request` points the requests at a server through the `backend.url` property and waits for
 * the completion callback. The tests check which ads are stored, replaced or removed, what
 * verification code is kept, and that counted shows leave preferences only after the server
 * accepts them.
 */
package com.brarara.library.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import backend.BackendServer;
import com.brarara.library.ad.vo.AdInfoEntry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * In paused mode, tasks posted to the main looper run only when it is idled, which is why every
 * wait loop idles it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdBusinessTest {
    final Context app = RuntimeEnvironment.getApplication();
    final AdBusiness ads = AdBusiness.getInstance(app);

    /**
     * Polls up to 300 times at 20 ms, about 6 seconds. It idles the main looper between polls so
     * posted callbacks can run, and the final assertion fails the test on timeout.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The system property chooses the server that the next ad request goes to. The completion
     * callback sets the flag that ends the wait.
     */
    void request(String backend) throws Exception {
        System.setProperty("backend.url", backend);
        AtomicBoolean finished = new AtomicBoolean();
        ads.requestAds(() -> finished.set(true));
        waitFor(finished::get);
    }

    /**
     * Builds an ad for the "index" page, the page every query in these tests uses.
     */
    static AdInfoEntry ad(String aid) {
        AdInfoEntry entry = new AdInfoEntry();
        entry.aid = aid;
        entry.pagename = "index";
        return entry;
    }

    @Test
    public void requestStoresTheServedAdsDropsRemovedOnesAndKeepsThemWhenUnchanged() throws Exception {
        // Ad "100" is stored beforehand but not served, so the request must remove it.
        ads.insertOrReplace(ad("100"));
        ads.verificationCode = "";
        String backend = BackendServer.create().start(0);
        request(backend);
        // The served set gives two top banners for page type "1", a popup and one splash ad, and
        // the server also returns a non-empty verification code.
        assertEquals(2, ads.getAdsByPageTypePosition("index", "1", "index_banner_top").size());
        assertEquals("http://app.ads.example/files/ads/popup.png", ads.getPopupAds("index").get(0).imgurl);
        assertEquals(1, ads.getSplashAds("index").size());
        assertTrue(ads.queryAdsWhere("aid='100'").isEmpty());
        String code = ads.mMapBusiness.getMapValue("verificationCode");
        assertTrue(code.length() > 0);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // After the update, the last broadcast announces the changed ad data.
        assertEquals("com.brarara.action.AD_DATA_CHANGE", sent.get(sent.size() - 1).getAction());

        // A second request to the same server keeps all four stored ads and the same verification
        // code.
        request(backend);
        assertEquals(4, ads.queryTotalCounts());
        assertEquals(code, ads.mMapBusiness.getMapValue("verificationCode"));
    }

    @Test
    public void statusZeroEmptiesTheTable() throws Exception {
        ads.insertOrReplace(ad("7"));
        BackendServer server = new BackendServer();
        // Status 0 clears every stored ad. It also stores an empty verification code, even though
        // this response carries "v".
        server.register("app.ads.example/advertisementinfo", r -> "{\"status\":0,\"verificationCode\":\"v\"}");
        request(server.start(0));
        assertEquals(0, ads.queryTotalCounts());
        assertEquals("", ads.mMapBusiness.getMapValue("verificationCode"));
    }

    @Test
    public void statisticsArePostedAndClearedOnlyWhenTheServerTakesThem() throws Exception {
        AdInfoEntry shown = ad("101");
        shown.sid = "1";
        shown.position = "index_banner_top";
        // Two shows of the same ad are counted as one entry with `ct` 2.
        AdBusiness.countAdShow(app, shown);
        AdBusiness.countAdShow(app, shown);
        List<JSONObject> posted = new CopyOnWriteArrayList<JSONObject>();
        BackendServer server = new BackendServer();
        // The first upload is answered with a 500 error, and every later one succeeds.
        server.register("app.ads.example/adStatistic", r -> {
            posted.add(r.body);
            return posted.size() == 1 ? BackendServer.error("500") : BackendServer.ok(null);
        });
        System.setProperty("backend.url", server.start(0));
        AdBusiness.uploadAdStatistics(app);
        waitFor(() -> posted.size() == 1);
        // Gives the failed upload time to finish on the main looper before the second upload
        // starts. The counts are still in `pref_ad` at that point.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        AdBusiness.uploadAdStatistics(app);
        // The counts leave `pref_ad` only after the successful upload.
        waitFor(() -> app.getSharedPreferences("pref_ad", 0).getAll().isEmpty());
        assertEquals(2, posted.size());
        // `contentStream` holds a JSON array as a string. Its first entry joins id, sid, position
        // and count into "101#1#index_banner_top#2".
        JSONObject count = new JSONArray(posted.get(1).getString("contentStream")).getJSONObject(0);
        assertEquals("101#1#index_banner_top#2", count.getString("id") + "#" + count.getString("sid") + "#"
                + count.getString("pos") + "#" + count.getInt("ct"));
    }
}
