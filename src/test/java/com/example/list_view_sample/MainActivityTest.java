/*
 * Tests MainActivity through AppStart's start(). The areas covered are the title list loaded from
 * an asset and later from the DatabaseHandler store, opening a title's texts, sharing, back and up
 * navigation, the exit prompt, stored colours and sizes, the settings menu, and the ad banner.
 * AppStart's @Before leaves the ad proxy with no listener, so only
 * bannerTakesTheAdUnitTheBackendAnswers gets an answer. One test builds the activity without
 * start() to catch it while loading.
 */
package com.example.list_view_sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import appbackend.AdBackend;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppStart {

    @Test
    public void startListsTheTitlesFromTheAssetAndALaterStartFromTheStore() {
        MainActivity activity = start();
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        assertEquals(activity.values1.length, activity.listView.getCount());
        assertEquals(activity.values1[0], activity.listView.getItemAtPosition(0));

        DatabaseHandler db = new DatabaseHandler(activity);
        // A positive count shows the first start saved level 0's texts to the store.
        assertTrue(db.getInt("total_qus0", 0) > 0);
        // Overwrites the first text of title 0, so a second start that shows "stored text" proves
        // it read the store and not the asset.
        db.putString("Data-0-0", "stored text");
        MainActivity again = start();
        click(again, 0);
        assertEquals("stored text", again.listView.getItemAtPosition(0));
    }

    @Test
    public void tappingATitleListsItsChaptersTexts() {
        MainActivity activity = start();
        click(activity, 0);
        assertEquals(3, activity.listView.getCount());
        // The leading newline is part of the row text; title 0 has 3 texts, and title 2 (checked
        // below) has 2.
        assertEquals("\nChapter 1, text 1 (placeholder)", activity.listView.getItemAtPosition(0));
        assertEquals(activity.values1[0], activity.getActionBar().getSubtitle());
        assertTrue(upShown(activity.getActionBar()));

        activity.onBackPressed();
        click(activity, 2);
        assertEquals(2, activity.listView.getCount());
        assertTrue(((String) activity.listView.getItemAtPosition(1)).endsWith("Chapter 3, text 2 (placeholder)"));
    }

    @Test
    public void aTitleStillLoadingOpensNothing() {
        // Without runAll the loading tasks stay queued, so row 5 still shows the "-" placeholder
        // and tapping it must change nothing.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("-", activity.listView.getItemAtPosition(5));
        click(activity, 5);
        assertEquals("-", activity.listView.getItemAtPosition(5));
        assertFalse(upShown(activity.getActionBar()));
    }

    @Test
    public void tappingATextSharesIt() {
        MainActivity activity = start();
        click(activity, 0);
        click(activity, 1);
        // Takes the next recorded started intent, so each started activity can be checked once.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nChapter 1, text 2 (placeholder)"));
    }

    @Test
    public void nothingIsSharedFromAnEmptyRowOrWithSharingOff() {
        MainActivity activity = start();
        // Position 50 opens a list whose first row is empty, and tapping that empty row must start
        // nothing.
        click(activity, 50);
        assertEquals("", activity.listView.getItemAtPosition(0));
        click(activity, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        click(activity, 0);
        // Written after start(), so the sharing setting must be read at tap time for this second
        // tap to share nothing.
        new TinyDB(activity).putInt("cont_sharing", 0);
        click(activity, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAndUpReturnToTheTitles() {
        MainActivity activity = start();
        click(activity, 0);
        activity.onBackPressed();
        assertEquals(activity.values1[3], activity.listView.getItemAtPosition(3));
        // Going back clears the subtitle to "" and removes the up arrow.
        assertEquals("", activity.getActionBar().getSubtitle());
        assertFalse(upShown(activity.getActionBar()));

        click(activity, 0);
        // Simulates the action bar's up button, which must lead back to the titles just as back
        // does.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(activity.values1[3], activity.listView.getItemAtPosition(3));
        assertFalse(upShown(activity.getActionBar()));
    }

    @Test
    public void backOnTheTitlesAsksBeforeLeaving() {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Exit the App ?", shadowOf(dialog).getMessage());
        // Choosing the negative button keeps the app; the positive button below starts the home
        // screen intent.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void listsTakeTheStoredColoursAndSizes() {
        MainActivity activity = start();
        TinyDB settings = new TinyDB(activity);
        // Written after start(); int_ keys style the title rows and cont_ keys style the text
        // rows, as the assertions below show.
        settings.putInt("int_text_color", Color.RED);
        settings.putInt("int_back_color", Color.BLUE);
        settings.putInt("int_text_size", 20);
        settings.putInt("cont_text_color", Color.GREEN);
        settings.putInt("cont_back_color", Color.YELLOW);
        settings.putInt("cont_text_size", 30);

        TextView title = row(activity, 0);
        assertEquals(activity.values1[0], title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertEquals(Color.BLUE, background(title));
        // Text sizes are compared in pixels with a 0.01 tolerance, since the sp conversion yields
        // a float.
        assertEquals(sp(title, 20), title.getTextSize(), 0.01);

        click(activity, 0);
        TextView text = row(activity, 0);
        assertEquals(Color.GREEN, text.getCurrentTextColor());
        assertEquals(Color.YELLOW, background(text));
        assertEquals(sp(text, 30), text.getTextSize(), 0.01);
    }

    @Test
    public void menusSettingsItemOpensSettings() {
        MainActivity activity = start();
        // RoboMenu gives onCreateOptionsMenu a real menu to fill, so the item can be looked up by
        // id.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.action_settings);
        assertEquals("Settings", item.getTitle().toString());
        activity.onOptionsItemSelected(item);
        assertEquals(Settings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerTakesTheAdUnitTheBackendAnswers() throws Exception {
        AdBackend backend = new AdBackend("19", "ca-app-pub-banner-19");
        // Overrides the port with no listener from @Before. The backend answers its ad unit only
        // to a form carrying ID=19, and start() must then place exactly one AdView in adm.
        pointAdsAt(backend.port());
        try {
            FrameLayout adm = start().findViewById(R.id.adm);
            assertEquals(1, adm.getChildCount());
            assertTrue(adm.getChildAt(0) instanceof AdView);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void noBannerWhenTheBackendDoesNotAnswer() {
        MainActivity activity = start();
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.adm)).getChildCount());
        // With no answer from the backend, adm stays empty while the titles still load.
        assertEquals(activity.values1[0], activity.listView.getItemAtPosition(0));
    }
}
