/*
 * Builds the whole dialog in the constructor: a vertical layout holding the swatch and three bars.
 * Every bar change repaints the swatch from getColor, which reads all three progress values. OK
 * passes that same value to the listener. The listener must be non-null, since OK calls it
 * directly.
 */
package com.example.list_view_sample;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

// a colour picker: a swatch over red, green and blue seek bars; OK hands the colour on, Cancel nothing
public class ColorPickerDialog extends AlertDialog {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    /**
     * Index 0 is red, 1 green and 2 blue, the same order as start and getColor.
     */
    private SeekBar[] channels = new SeekBar[3];
    private View swatch;

    public ColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        swatch = new View(context);
        swatch.setBackgroundColor(initialColor);
        // The swatch is full width and 100 raw pixels tall.
        layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 100);

        // Alpha is dropped here, so 0x80FF0000 starts the bars at {255, 0, 0}.
        int[] start = {Color.red(initialColor), Color.green(initialColor), Color.blue(initialColor)};
        for (int i = 0; i < channels.length; i++) {
            channels[i] = new SeekBar(context);
            channels[i].setMax(255);
            // The progress is set before the listener is attached, so getColor never runs while
            // later channels are still null.
            channels[i].setProgress(start[i]);
            channels[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // This runs for code-driven changes too, since fromUser is ignored.
                    swatch.setBackgroundColor(getColor());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(channels[i]);
        }
        setView(layout);

        setButton(BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onColorSelected(getColor());
            }
        });
        setButton(BUTTON_NEGATIVE, "Cancel", (DialogInterface.OnClickListener) null);
    }

    private int getColor() {
        // Color.rgb forces alpha to 255, so progress 255, 128, 0 gives 0xFFFF8000.
        return Color.rgb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress());
    }
}
