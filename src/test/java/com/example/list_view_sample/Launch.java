/*
 * Starts the app under Robolectric against a live AdBackend and prints what it shows instead of
 * asserting. It routes the JVM's HTTP proxy to the backend's port and resolves the launcher
 * activity from the package manager, as a home screen would. It builds that activity with the
 * launcher intent, waits for loading and the banner, then prints the title, every list entry and
 * whether a banner was placed. The backend is stopped in finally even when a step throws.
 */
package com.example.list_view_sample;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import appbackend.AdBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's start under Robolectric, its host here: `mvn -B test -Dtest=Launch`.
// Puts the ad backend stand-in up, launches the manifest's launcher activity and prints what it shows.
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        AdBackend backend = new AdBackend("19", "ca-app-pub-banner-19");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // asSubclass throws if the launcher component is not an Activity, and the next line's
            // cast fails unless it is MainActivity.
            Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            MainActivity activity = (MainActivity) Robolectric.buildActivity(main, launcher).setup().get();
            ViewGroup adm = activity.findViewById(R.id.adm);
            // No executor is overridden here, so the loop waits in 10 ms steps and idles the main
            // looper to apply what was posted back. It stops once the progress bar is hidden and
            // adm has a child, or after 300 steps (about 3 seconds) with whatever state exists.
            for (int i = 0; i < 300 && (activity.progressBar.getVisibility() == View.VISIBLE || adm.getChildCount() == 0); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println(activity.getTitle() + ": " + activity.listView.getCount() + " chapters");
            for (int i = 0; i < activity.listView.getCount(); i++) {
                System.out.println("  " + activity.listView.getItemAtPosition(i));
            }
            // "placed" only means adm holds at least one child view.
            System.out.println("banner: " + (adm.getChildCount() > 0 ? "placed" : "none"));
        } finally {
            backend.stop();
        }
    }
}
