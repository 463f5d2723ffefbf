/*
 * Tests the Settings screen against the TinyDB values it reads and writes. openSettings first runs
 * MainActivity through start(), so that the stored defaults exist before Settings is built; store
 * reads those values back for the assertions. pick drives a colour dialog through its view layout:
 * the three seek bars plus OK or Cancel. Tests cover stored values shown on open, the size seek
 * bars, the four colour buttons, cancelling a colour, the sharing toggle, reset, clearing data,
 * and back or up returning to MainActivity.
 */
package com.example.list_view_sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppStart {
    /**
     * Opened on MainActivity's context; it sees the same stored values that Settings reads and
     * writes.
     */
    private TinyDB store;

    // Settings as it opens after MainActivity has stored its defaults
    private Settings openSettings() {
        // The defaults later tests rely on, such as a white content background and sharing on,
        // come from this start.
        store = new TinyDB(start());
        return Robolectric.buildActivity(Settings.class).setup().get();
    }

    // clicks a colour button, sets red, green and blue in its dialog and presses OK or Cancel
    private static void pick(Settings settings, int buttonId, int color, int pressed) {
        settings.findViewById(buttonId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds the picker, whose children 1 to 3 are taken as the red,
        // green and blue seek bars; a layout change breaks these indexes.
        ViewGroup picker = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((SeekBar) picker.getChildAt(1)).setProgress(Color.red(color));
        ((SeekBar) picker.getChildAt(2)).setProgress(Color.green(color));
        ((SeekBar) picker.getChildAt(3)).setProgress(Color.blue(color));
        // pressed is BUTTON_POSITIVE or BUTTON_NEGATIVE; idling lets the dismissal and any posted
        // work finish before assertions.
        dialog.getButton(pressed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheStoredSettings() {
        // Values are stored before Settings is built, so it must pick them up while starting.
        store = new TinyDB(start());
        store.putInt("cont_back_color", Color.RED);
        store.putInt("int_text_color", Color.BLUE);
        store.putInt("cont_text_size", 22);
        store.putInt("int_text_size", 18);
        store.putInt("cont_sharing", 0);
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();

        // Each colour button's background shows its stored colour, and the sample rows show it as
        // background or text colour.
        assertEquals(Color.RED, background(settings.C_Backcolor_button));
        assertEquals(Color.RED, background(settings.cont_sample));
        assertEquals(Color.BLUE, background(settings.I_Textcolor_button));
        assertEquals(Color.BLUE, settings.int_sample.getCurrentTextColor());
        assertEquals(22, settings.seekBar_cont.getProgress());
        assertEquals("22", settings.textView_seekBar_cont.getText().toString());
        assertEquals(sp(settings.cont_sample, 22), settings.cont_sample.getTextSize(), 0.01);
        assertEquals(18, settings.seekBar_int.getProgress());
        assertEquals("18", settings.textView_seekBar_int.getText().toString());
        // A stored cont_sharing of 0 leaves the toggle unchecked.
        assertFalse(settings.toggleButton.isChecked());
    }

    @Test
    public void seekBarsSetTheSampleSizeTheNumberAndTheStore() {
        Settings settings = openSettings();
        // setProgress fires the listener, which must update the sample size, the number label and
        // the store together.
        settings.seekBar_cont.setProgress(30);
        assertEquals(sp(settings.cont_sample, 30), settings.cont_sample.getTextSize(), 0.01);
        assertEquals("30", settings.textView_seekBar_cont.getText().toString());
        assertEquals(30, store.getInt("cont_text_size", 0));

        settings.seekBar_int.setProgress(25);
        assertEquals(sp(settings.int_sample, 25), settings.int_sample.getTextSize(), 0.01);
        assertEquals("25", settings.textView_seekBar_int.getText().toString());
        assertEquals(25, store.getInt("int_text_size", 0));
    }

    @Test
    public void eachColourButtonStoresAndShowsThePickedColour() {
        Settings settings = openSettings();
        // Buttons map as the assertions show: button to content background, button2 to content
        // text, button3 to title background, button4 to title text.
        pick(settings, R.id.button, Color.RED, AlertDialog.BUTTON_POSITIVE);
        pick(settings, R.id.button2, Color.GREEN, AlertDialog.BUTTON_POSITIVE);
        pick(settings, R.id.button3, Color.BLUE, AlertDialog.BUTTON_POSITIVE);
        pick(settings, R.id.button4, Color.CYAN, AlertDialog.BUTTON_POSITIVE);

        assertEquals(Color.RED, store.getInt("cont_back_color", 0));
        assertEquals(Color.RED, background(settings.C_Backcolor_button));
        assertEquals(Color.RED, background(settings.cont_sample));
        assertEquals(Color.GREEN, store.getInt("cont_text_color", 0));
        assertEquals(Color.GREEN, background(settings.C_Textcolor_button));
        assertEquals(Color.GREEN, settings.cont_sample.getCurrentTextColor());
        assertEquals(Color.BLUE, store.getInt("int_back_color", 0));
        assertEquals(Color.BLUE, background(settings.I_Backcolor_button));
        assertEquals(Color.BLUE, background(settings.int_sample));
        assertEquals(Color.CYAN, store.getInt("int_text_color", 0));
        assertEquals(Color.CYAN, background(settings.I_Textcolor_button));
        assertEquals(Color.CYAN, settings.int_sample.getCurrentTextColor());
    }

    @Test
    public void cancellingTheColourDialogStoresNothing() {
        Settings settings = openSettings();
        pick(settings, R.id.button, Color.RED, AlertDialog.BUTTON_NEGATIVE);
        // Cancel keeps the white default stored by the first start, on the store and on the
        // button.
        assertEquals(Color.WHITE, store.getInt("cont_back_color", 0));
        assertEquals(Color.WHITE, background(settings.C_Backcolor_button));
    }

    @Test
    public void sharingToggleStoresOneOrZero() {
        Settings settings = openSettings();
        assertTrue(settings.toggleButton.isChecked());
        settings.toggleButton.performClick();
        // Each click flips the toggle and stores 0 or 1; the -1 default would reveal a missing
        // key.
        assertEquals(0, store.getInt("cont_sharing", -1));
        settings.toggleButton.performClick();
        assertEquals(1, store.getInt("cont_sharing", -1));
    }

    @Test
    public void resetBringsBackTheDefaults() {
        Settings settings = openSettings();
        pick(settings, R.id.button4, Color.RED, AlertDialog.BUTTON_POSITIVE);
        settings.seekBar_cont.setProgress(40);
        settings.seekBar_int.setProgress(40);

        settings.reset_button.performClick();
        // Reset must undo the red title text colour and both sizes of 40, on the store and on the
        // views.
        assertEquals(Color.parseColor("#0B610B"), store.getInt("int_text_color", 0));
        assertEquals(Color.parseColor("#0B610B"), background(settings.I_Textcolor_button));
        assertEquals(Color.parseColor("#0B610B"), settings.int_sample.getCurrentTextColor());
        assertEquals(14, store.getInt("cont_text_size", 0));
        assertEquals("14", settings.textView_seekBar_cont.getText().toString());
        assertEquals(16, store.getInt("int_text_size", 0));
        assertEquals("16", settings.textView_seekBar_int.getText().toString());
    }

    @Test
    public void clearDataMakesTheNextStartReadTheAssetAgain() {
        Settings settings = openSettings();
        // A DatabaseHandler on the Settings context shares its store with MainActivity, so the
        // "stale" text is visible to the next start.
        DatabaseHandler db = new DatabaseHandler(settings);
        db.putString("Data-0-0", "stale");

        settings.clear_data_button.performClick();
        // Each of the levels 0 to 9 must hold a stored count of 0; a default of -1 shows the key
        // is really present.
        for (int level = 0; level < 10; level++) {
            assertEquals(0, db.getInt("total_qus" + level, -1));
        }
        assertEquals(View.INVISIBLE, settings.clear_data_button.getVisibility());

        // After clearing, the next start must read the asset again, so the first row is the
        // asset's placeholder and not "stale".
        MainActivity again = start();
        click(again, 0);
        assertEquals("\nChapter 1, text 1 (placeholder)", again.listView.getItemAtPosition(0));
    }

    @Test
    public void backAndUpReturnToMainActivity() {
        Settings settings = openSettings();
        settings.onBackPressed();
        // Back and up are checked one after the other, each taking its own started intent.
        assertReturnsToTheMainActivityBelow(shadowOf(settings).getNextStartedActivity());
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertReturnsToTheMainActivityBelow(shadowOf(settings).getNextStartedActivity());
    }

    // Settings is only opened from MainActivity: going back clears Settings off it, stacking no second one
    private static void assertReturnsToTheMainActivityBelow(Intent started) {
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // A bitwise AND tests that the clear-top flag is set among the intent's other flags.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
