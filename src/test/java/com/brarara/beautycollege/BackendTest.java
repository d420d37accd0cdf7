/*
 * Base class for the beauty-college tests. Before each test it starts a BackendServer on a free
 * port and publishes the server's address in the backend.url system property. After each test it
 * stops the server and clears the property. Subclasses use server and url to stop, restart or
 * re-point the backend mid-test. The static helpers poll for asynchronous results, open tab
 * entries and send drag gestures.
 */
package com.brarara.beautycollege;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.brarara.makeup.pluginFramework.PluginMainActivity;
import com.brarara.yuncamera.R;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Starts the backend stand-in for each test; waits and drags as a user would. */
public abstract class BackendTest {
    protected BackendServer server;
    protected String url;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.create();
        // start(0) takes any free port and returns the base URL that the app is pointed at.
        url = server.start(0);
        System.setProperty("backend.url", url);
    }

    @After
    public void stopBackend() {
        server.stop();
        // Cleared so that a later test class does not reach a stopped server through a stale
        // value.
        System.clearProperty("backend.url");
    }

    /** Runs the main looper until done holds (replies come from other threads). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds. Each round advances the looper 20 ms and sleeps 10 ms, which
        // lets background threads post their results.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // The final check makes a timeout fail the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    /** Opens the launcher's beauty-college tab, taps an entry there and starts the screen it asks for. */
    protected static FragmentActivity openFromTab(int entry) throws Exception {
        PluginMainActivity main = Robolectric.buildActivity(PluginMainActivity.class).setup().get();
        main.findViewById(R.id.gy_main_tab_news).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(entry).performClick();
        // The started intent is read back and built into a real activity, which keeps the extras
        // that the tab put on it.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        // asSubclass makes a target that is not a FragmentActivity fail at once with
        // ClassCastException.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class), intent).setup().get();
    }

    protected static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // One DOWN, ten evenly spaced MOVEs 50 ms apart, and an UP at 600 ms, all at x 100. For
        // example, a drag from 300 to 20 moves 28 pixels per step.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
