/*
 * Sets up the shared start of the app's Robolectric tests. Before each test, AsyncTasks are queued
 * in a PausedExecutorService instead of running, and the JVM's HTTP proxy is pointed at a port
 * with nothing listening, so ad requests get no answer unless a test calls pointAdsAt with a live
 * server's port. start() runs the queued work and then idles the main looper. The other helpers
 * read rows, action bar flags and text styles.
 */
package com.example.list_view_sample;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.ServerSocket;

// What the app's tests share: MainActivity started as the launcher does, its AsyncTasks run to the end.
abstract class AppStart {
    /**
     * Holds each queued AsyncTask until runAll, so a test that skips start() can see the activity
     * while it is still loading.
     */
    final PausedExecutorService tasks = new PausedExecutorService();

    @Before
    public void holdBackgroundTasks() throws IOException {
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        // nothing answers at the ad backend's address unless a test puts the stand-in up there
        try (ServerSocket closed = new ServerSocket(0)) {
            // Port 0 asks the system for a free port, and try-with-resources closes the socket at
            // once, leaving that port with no listener.
            pointAdsAt(closed.getLocalPort());
        }
    }

    static void pointAdsAt(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Order matters: runAll runs the background work, whose results are posted to the main
        // looper, and idle then delivers them.
        tasks.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void click(MainActivity activity, int position) {
        activity.listView.performItemClick(null, position, position);
    }

    static TextView row(MainActivity activity, int position) {
        // Builds a fresh row with no view to reuse, so its styling reflects settings written after
        // start().
        return (TextView) activity.listView.getAdapter().getView(position, null, activity.listView);
    }

    static boolean upShown(ActionBar bar) {
        return (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    static int background(TextView view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static float sp(TextView view, int size) {
        // Converts sp to pixels, matching getTextSize; for example, 20 sp becomes 40 px where the
        // font scale is 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, view.getResources().getDisplayMetrics());
    }
}
