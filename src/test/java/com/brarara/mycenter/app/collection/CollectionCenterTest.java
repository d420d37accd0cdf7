/*
 * Exercises the article-collection and wish-list screens under Robolectric against a local backend
 * server started for each test, whose base URL is passed around through the "backend.url" system
 * property. Each test starts from empty user and collection tables, stores a logged-in user,
 * builds a screen from an intent (directly or through the personal-center tab) and waits for its
 * asynchronous loads by polling a condition while draining the main looper. Changes from another
 * device are made by posting straight to the backend, and list gestures by dispatching synthetic
 * touch events or calling the scroll callback. Position 0 of a list's adapter is read as the
 * refresh header and its last position as the load-more footer.
 */
package com.brarara.mycenter.app.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import com.brarara.library.util.BaseResult;
import com.brarara.makeup.pluginFramework.PluginMainActivity;
import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.R;
import com.brarara.mycenter.StringRes;
import com.brarara.mycenter.app.account.LoginActivity;
import com.brarara.mycenter.entry.CollectionEntry;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.CollectionBusiness;
import com.brarara.mycenter.network.UserBusiness;
import com.brarara.mycenter.ui.SlideListView.ListViewCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CollectionCenterTest {
    /**
     * A new server for each test, stopped again in stopBackend.
     */
    private BackendServer server;
    /**
     * Only its database handle and activity are used: to clear and seed tables, count rows and
     * build CollectionBusiness instances; the activity behind it just supplies a context.
     */
    private UserBusiness store;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.create();
        // Port 0 lets the server pick a free port; the string start returns is the base URL that
        // post and the app read back from the property.
        System.setProperty("backend.url", server.start(0));
        store = new UserBusiness(Robolectric.buildActivity(Activity.class).get());
        store.deleteAll(); // the database stays open from one test to the next
        // Collection rows outlive a test as well, so they are cleared too; otherwise counts would
        // include rows from earlier tests.
        CollectionEntry.SCHEMA.deleteAll(store.mSQLiteDatabase);
    }

    @After
    public void stopBackend() {
        server.stop();
        // Removes the stopped server's address so no later code reads it.
        System.clearProperty("backend.url");
    }

    @Test
    public void myCollectionsListTheUsersArticlesNewestFirst() throws Exception {
        // Reached through the tab's collection button, so the intent is the one the tab really
        // builds.
        MyCollectionCenterActivity screen = openCollections(fromTab(IdRes.gymc_personal_center_collection_btn));
        assertEquals(12, screen.collections.size());
        // A null convertView inflates a fresh row, so each call shows the adapter's current state
        // rather than a reused view.
        View row = screen.adapter.getView(0, null, screen.listView);
        assertEquals("第25课 遮瑕用法", text(row, IdRes.gymc_collection_item_title_textView));
        assertEquals("12", text(row, IdRes.gymc_collection_item_comment_number_textView));
        assertEquals("2015-05-12", text(row, IdRes.gymc_collection_item_time_textView));
        assertEquals(View.GONE, screen.noMessageLayout.getVisibility());
        // manage mode shows the delete icons, finish hides them
        screen.manageView.performClick();
        // The first click switches the button's label to the finish text.
        assertEquals(screen.getString(StringRes.gymc_collection_center_finish), screen.manageView.getText().toString());
        assertEquals(View.VISIBLE, screen.adapter.getView(0, null, screen.listView)
                .findViewById(IdRes.gymc_collection_item_delete_imageView).getVisibility());
        // The second click leaves manage mode again.
        screen.manageView.performClick();
        assertEquals(View.GONE, screen.adapter.getView(0, null, screen.listView)
                .findViewById(IdRes.gymc_collection_item_delete_imageView).getVisibility());
    }

    @Test
    public void pullDownSyncsWhatChangedOnTheBackend() throws Exception {
        MyCollectionCenterActivity screen = openCollections(loggedIn("mei", MyCollectionCenterActivity.class));
        // another device collects 26 and removes 14
        toggle("mei", "26");
        toggle("mei", "14");
        // The drag is dispatched synchronously, so the header can be checked before any response
        // is handled.
        pullDown(screen.listView);
        assertEquals(getString(R.string.gymc_slidelistview_refreshing), headerText(screen.listView));
        // The article collected elsewhere must come first.
        waitFor(() -> "26".equals(screen.collections.get(0).collectionId));
        // One added and one removed keeps the size at 12.
        assertEquals(12, screen.collections.size());
        // The article removed elsewhere is also deleted from the local table.
        assertEquals(0, CollectionEntry.SCHEMA.count(store.mSQLiteDatabase, "collectionId='14'"));
        // Once the refresh ends the header goes back to its pull text.
        assertEquals(getString(R.string.gymc_slidelistview_pull), headerText(screen.listView));
    }

    @Test
    public void loadMorePagesLocallyUpToTheUsersTotalThenAsksTheBackendAndEndsLoading() throws Exception {
        // another user's newer rows on this device neither hide this user's older ones nor count
        for (int i = 0; i < 10; i++) {
            // Seeds ten rows of another user with a later lastUpdateTime than the logged-in user's
            // articles.
            CollectionEntry other = new CollectionEntry();
            other.collectionId = "90" + i;
            other.userId = "lin";
            other.lastUpdateTime = "2016-01-01 00:00:00";
            CollectionEntry.SCHEMA.insertOrReplace(store.mSQLiteDatabase, other);
        }
        MyCollectionCenterActivity screen = openCollections(loggedIn("mei", MyCollectionCenterActivity.class));
        // The ten seeded rows are not shown: 12, not 22.
        assertEquals(12, screen.collections.size());
        // The total count is limited to the logged-in user's rows.
        assertEquals(12, screen.collectionService.queryTotalCounts());
        // Three load-more rounds, each started by reaching the end and going idle.
        for (int i = 0; i < 3; i++) {
            ListViewCompat list = screen.listView;
            scrollToEnd(list);
            // State 0 is the idle scroll state, the one that starts loading when the footer is in
            // view.
            list.onScrollStateChanged(list, 0);
            // The footer shows the loading text at once, before any result arrives.
            assertEquals(getString(R.string.gymc_slidelistview_loading), footerText(list));
            // The round ends when the footer returns to its more text.
            waitFor(() -> getString(R.string.gymc_slidelistview_more).equals(footerText(list)));
        }
        // After three rounds the page index is 2 and the list still holds 12 rows, so paging past
        // the user's total adds nothing.
        assertEquals(2, screen.adapter.pageIndex);
        assertEquals(12, screen.collections.size());
    }

    @Test
    public void deleteByIconOrSlideButtonRemovesOnTheBackendAndLocally() throws Exception {
        MyCollectionCenterActivity screen = openCollections(loggedIn("mei", MyCollectionCenterActivity.class));
        // Manage mode first, so the delete icon is visible and clickable.
        screen.manageView.performClick();
        screen.adapter.getView(0, null, screen.listView).findViewById(IdRes.gymc_collection_item_delete_imageView).performClick();
        waitFor(() -> screen.collections.size() == 11);
        // The new first row is removed this time through the slide button instead.
        screen.adapter.getView(0, null, screen.listView).findViewById(IdRes.gymc_slideListView_delete).performClick();
        waitFor(() -> screen.collections.size() == 10);
        // With the two newest gone, "23" is the first left.
        assertEquals("23", screen.collections.get(0).collectionId);
        // a fresh device sees the same ten
        CollectionEntry.SCHEMA.deleteAll(store.mSQLiteDatabase);
        // The local table is empty, so this refresh can only fill it from the backend.
        screen.adapter.refresh();
        // Waits for the shown list and the stored total to agree on ten.
        waitFor(() -> screen.collections.size() == 10 && screen.collectionService.queryTotalCounts() == 10);
    }

    @Test
    public void theToggleStoresACollectAndDeletesTheRowOnStatus3() throws Exception {
        // Drives CollectionBusiness directly, without any screen.
        CollectionBusiness business = new CollectionBusiness(store.mActivity);
        // The same request posted twice: the first stores the row (count 1), the second deletes it
        // (count 0).
        for (int expected : new int[] {1, 0}) {
            // A one-element array lets the callback lambda hand back its result.
            BaseResult[] result = {null};
            business.collectPost(r -> result[0] = r, "mei", "26");
            waitFor(() -> result[0] != null);
            assertEquals(expected, CollectionEntry.SCHEMA.count(store.mSQLiteDatabase, "collectionId='26' AND userId='mei'"));
        }
    }

    @Test
    public void loadingOlderCollectionsAsksFromTheOldestAddedOne() throws Exception {
        // an old collection updated lately, and a later one not updated since
        String[][] rows = {{"5", "2015-01-01 00:00:00", "2015-09-01 00:00:00"}, {"6", "2015-03-01 00:00:00", "2015-03-01 00:00:00"}};
        for (String[] row : rows) {
            CollectionEntry entry = new CollectionEntry();
            entry.collectionId = row[0];
            entry.userId = "mei";
            entry.addTime = row[1];
            entry.lastUpdateTime = row[2];
            CollectionEntry.SCHEMA.insertOrReplace(store.mSQLiteDatabase, entry);
        }
        String[] sent = {null};
        // The handler records the pullByTime value the app sends for the older-collections
        // request.
        server.register("api.photo-app.example/BeautySchoolReadRecordCollectionList", r -> {
            sent[0] = r.content().getString("pullByTime");
            return null; // noted, then answered by the collection endpoints
        });
        BaseResult[] result = {null};
        new CollectionBusiness(store.mActivity).pullOlderCollections(r -> result[0] = r, "mei");
        waitFor(() -> result[0] != null);
        // Row 5 has the oldest addTime (2015-01-01) and row 6 the oldest lastUpdateTime
        // (2015-03-01); the first is expected, so the request is keyed on addTime.
        assertEquals("2015-01-01 00:00:00", sent[0]);
    }

    @Test
    public void tapOpensTheArticleAndBackCloses() throws Exception {
        MyCollectionCenterActivity screen = openCollections(loggedIn("mei", MyCollectionCenterActivity.class));
        // Position 0 is the refresh header, so position 2 is the second collection row.
        screen.listView.performItemClick(null, 2, 0);
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.brarara.beautycollege.app.newinformation.InformationDetailNewActivity",
                article.getComponent().getClassName());
        // The collection id is sent as an int extra, 24 here.
        assertEquals(24, article.getIntExtra("key_information_id", 0));
        screen.findViewById(IdRes.gymc_collection_back_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyListShowsTheNoCollectionTipAndRetryLoadsAgain() throws Exception {
        // This user has no collections on the backend.
        MyCollectionCenterActivity screen = openCollections(loggedIn("nobody", MyCollectionCenterActivity.class));
        assertEquals(View.VISIBLE, screen.noMessageLayout.getVisibility());
        // With nothing to manage, the manage button is hidden.
        assertEquals(View.GONE, screen.manageView.getVisibility());
        assertEquals(getString(StringRes.gymc_collection_center_no_collection_tip),
                text(screen.noMessageLayout, com.brarara.library.IdRes.gybc_beautycolleage_nodata_tip));
        toggle("nobody", "18");
        // The retry listener is called directly, as the tip's retry button would.
        new MyCollectionRetryListener(screen).onClick(null);
        waitFor(() -> screen.collections.size() == 1);
        assertEquals(View.GONE, screen.noMessageLayout.getVisibility());
    }

    @Test
    public void loggedOutOpensLoginOnceAndAfterACancelAPullEndsAtOnce() throws Exception {
        // Both screens must behave the same when no user is stored.
        for (Class<? extends Activity> type : Arrays.asList(MyCollectionCenterActivity.class, CommodityCollectionActivity.class)) {
            // setup runs the screen up to resumed; with no stored user it starts the login screen
            // for a result.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            Activity screen = controller.get();
            Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(LoginActivity.class.getName(), request.getComponent().getClassName());
            // The login is cancelled.
            shadowOf(screen).receiveResult(request, Activity.RESULT_CANCELED, null);
            // Pausing and resuming must not ask for login again.
            controller.pause().resume();
            assertNull(shadowOf(screen).getNextStartedActivityForResult());
            ListViewCompat list = (ListViewCompat) screen.findViewById(IdRes.gymc_collection_listview);
            pullDown(list);
            // Only one looper drain is allowed, so the pull has to end without any network round
            // trip.
            ShadowLooper.idleMainLooper();
            assertEquals(getString(R.string.gymc_slidelistview_pull), headerText(list));
        }
    }

    @Test
    public void wishListShowsTheUsersGoodsAndBuyOpensTheGoodsPage() throws Exception {
        // Reached through the tab's wishes button.
        CommodityCollectionActivity screen = openWishes(fromTab(IdRes.gymc_personal_center_wishes_btn));
        assertEquals(2, screen.collections.size());
        View row = screen.adapter.getView(0, null, screen.listView);
        assertEquals("丝绒哑光口红 #12", text(row, IdRes.gymc_commodity_collection_item_title_textView));
        assertEquals("￥159.00", text(row, IdRes.gymc_commodity_collection_item_discount_price_textView));
        TextView old = (TextView) row.findViewById(IdRes.gymc_commodity_collection_item_original_price_textView);
        assertEquals("￥199.00", old.getText().toString());
        // The original price is drawn struck through.
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The buy text opens the goods page as a view intent on its URL.
        row.findViewById(IdRes.gymc_commodity_collection_item_buy_textView).performClick();
        Intent buy = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals("http://shop.example/item/g1", buy.getDataString());
        // Position 2 is the second goods row, below the header.
        screen.listView.performItemClick(null, 2, 0);
        assertEquals("http://shop.example/item/g2", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void wishListDeleteRefreshAndLoadMore() throws Exception {
        CommodityCollectionActivity mei = openWishes(loggedIn("mei", CommodityCollectionActivity.class));
        mei.manageView.performClick();
        // Removes the second of the two goods through its delete icon.
        mei.adapter.getView(1, null, mei.listView).findViewById(IdRes.gymc_commodity_collection_item_delete_imageView).performClick();
        waitFor(() -> mei.collections.size() == 1);
        // removed elsewhere: a pull down shows it
        post("api.appserver.example/services", "CancelCollectionAction", new JSONObject().put("id", "g1"));
        pullDown(mei.listView);
        // Once both goods are gone, the list is empty and the empty tip shows.
        waitFor(() -> mei.collections.isEmpty());
        assertEquals(View.VISIBLE, mei.noMessageLayout.getVisibility());
        assertEquals(getString(StringRes.gymc_commodity_collection_center_no_collection_tip),
                text(mei.noMessageLayout, com.brarara.library.IdRes.gybc_beautycolleage_nodata_tip));
        // load more, and the slide button, on another user's list
        CommodityCollectionActivity lan = openWishes(loggedIn("lan", CommodityCollectionActivity.class));
        // The idle callback is called without scrolling first.
        lan.listView.onScrollStateChanged(lan.listView, 0);
        assertEquals(getString(R.string.gymc_slidelistview_loading), footerText(lan.listView));
        waitFor(() -> getString(R.string.gymc_slidelistview_more).equals(footerText(lan.listView)));
        // Loading more keeps this user at a single item.
        assertEquals(1, lan.collections.size());
        lan.adapter.getView(0, null, lan.listView).findViewById(IdRes.gymc_slideListView_delete).performClick();
        waitFor(() -> lan.collections.isEmpty());
    }

    /**
     * Waits until the list exists and the header has left its refreshing text, so the first load
     * is finished.
     */
    private MyCollectionCenterActivity openCollections(Intent intent) throws Exception {
        MyCollectionCenterActivity screen = Robolectric.buildActivity(MyCollectionCenterActivity.class, intent).setup().get();
        waitFor(() -> screen.collections != null && !headerText(screen.listView).equals(getString(R.string.gymc_slidelistview_refreshing)));
        return screen;
    }

    /**
     * For the wish list only the list itself is awaited.
     */
    private CommodityCollectionActivity openWishes(Intent intent) throws Exception {
        CommodityCollectionActivity screen = Robolectric.buildActivity(CommodityCollectionActivity.class, intent).setup().get();
        waitFor(() -> screen.collections != null);
        return screen;
    }

    /** Stores the user as the logged-in one; gives the intent the tab builds for the screen. */
    private Intent loggedIn(String userkey, Class<?> screen) {
        UserEntry user = new UserEntry();
        user.userkey = userkey;
        store.deleteAll();
        store.insertOrReplace(user);
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Taps the personal-center tab's button, logged in as mei, and gives the started intent. The
     * tab's own refresh of mei ends first: Volley holds later requests to a URL while one is still
     * in flight, also across tests.
     */
    private Intent fromTab(int button) throws Exception {
        PluginMainActivity main = Robolectric.buildActivity(PluginMainActivity.class, loggedIn("mei", PluginMainActivity.class)).setup().get();
        // Opens the personal-center tab.
        main.findViewById(com.brarara.yuncamera.R.id.gy_main_tab_my).performClick();
        // Runs the posted work that shows the tab's fragment.
        ShadowLooper.idleMainLooper();
        // Index 3 is the fragment of the personal-center tab.
        View tab = main.getFragment(3).getView();
        waitFor(() -> "Mei".equals(text(tab, IdRes.gymc_personal_center_nick)));
        tab.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Collects or removes an article for the user as another device does. */
    private void toggle(String userkey, String postId) throws Exception {
        // Posts to the backend's collect endpoint, which toggles the article for that user.
        post("api.photo-app.example/BeautyCollegeRecordCollection", "json",
                new JSONObject().put("userId", userkey).put("postID", postId));
    }

    /**
     * Wraps the content as a JSON string under contentStream next to dataType and fails unless the
     * backend answers with statusCode "100".
     */
    private static void post(String path, String dataType, JSONObject content) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + "/" + path).openConnection();
        // Writing a request body makes the connection send a POST.
        c.setDoOutput(true);
        c.getOutputStream().write(new JSONObject().put("dataType", dataType).put("contentStream", content.toString())
                .toString().getBytes("UTF-8"));
        // Reading the input stream sends the request and gets the response; try-with-resources
        // closes the stream.
        try (InputStream in = c.getInputStream()) {
            assertTrue(new JSONObject(new String(in.readAllBytes(), "UTF-8")).getString("statusCode").equals("100"));
        }
    }

    /**
     * A downward drag: down at y=10, moves to 200 and 300, and release at 300, 290 px over 150 ms.
     */
    private static void pullDown(ListViewCompat list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /** Shows the last row and the footer, and ends the scroll there. */
    private static void scrollToEnd(ListViewCompat list) {
        // The last position is the footer, so count - 2 is the last data row.
        list.setSelection(list.getCount() - 2);
        // Measures and lays the list out at its current size so the new selection takes effect
        // before the scroll callback runs.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static String headerText(ListViewCompat list) {
        // Finds the header's text view inside the view at position 0.
        return text(list.getAdapter().getView(0, null, list), R.id.gymc_slidelistview_header_text);
    }

    private static String footerText(ListViewCompat list) {
        // The footer at the last position is itself a TextView.
        return ((TextView) list.getAdapter().getView(list.getCount() - 1, null, list)).getText().toString();
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 500 rounds of a 10 ms sleep, letting background requests progress, plus a main
        // looper drain, which runs their posted callbacks: about five seconds in all.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Fails if the condition is still false after the last round.
        assertTrue(done.call());
    }
}
