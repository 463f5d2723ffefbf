/*
 * Shows and edits display preferences for two sample text views, one driven by the cont_* keys and
 * one by the int_* keys, each with a background color, a text color and a text size. onCreate
 * reads every value from the TinyDB store, passing a fallback for each read, and pushes it into
 * the color swatch buttons, seek bars and samples. It then attaches listeners that update the
 * screen and write each change back under the same key straight away. A reset button copies the
 * d_* keys over the live keys, and a clear button zeroes ten counters in DatabaseHandler.
 */
package com.example.list_view_sample;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

/**
 * Every preference is written the moment it changes, so no separate save step is needed when
 * leaving the screen.
 */
public class Settings extends AppCompatActivity {
    /**
     * The four color buttons act as swatches: their background shows the color currently stored
     * for that slot.
     */
    Button C_Backcolor_button ;
    Button I_Backcolor_button ;
    Button C_Textcolor_button ;
    Button I_Textcolor_button ;
    Button reset_button;
    Button clear_data_button;
    TextView cont_sample,int_sample;
    SeekBar seekBar_cont,seekBar_int;
    TextView textView_seekBar_cont,textView_seekBar_int;
    /**
     * Preference store for colors, text sizes and the cont_sharing flag; each key is read with an
     * explicit fallback.
     */
    TinyDB db_settings;
    /**
     * Used here only to reset the total_qus counters.
     */
    DatabaseHandler db ;
    ToggleButton toggleButton ;

    /**
     * Fallback colors used when a color key has not been stored yet.
     */
    int def_C_backcolor = Color.WHITE;
    int def_I_backcolor = Color.WHITE ;
    int def_C_textcolor = Color.BLACK;
    int def_I_textcolor = Color.BLACK;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        C_Backcolor_button = (Button)findViewById(R.id.button);
         I_Backcolor_button = (Button)findViewById(R.id.button3);
         C_Textcolor_button = (Button)findViewById(R.id.button2);
         I_Textcolor_button = (Button)findViewById(R.id.button4);
         int_sample = (TextView)findViewById(R.id.textView9);
         cont_sample = (TextView)findViewById(R.id.textView5);
         seekBar_int = (SeekBar)findViewById(R.id.seekBar2);
         seekBar_cont = (SeekBar)findViewById(R.id.seekBar);
         textView_seekBar_int = (TextView)findViewById(R.id.textView8);
         textView_seekBar_cont = (TextView)findViewById(R.id.textView4);
         reset_button = (Button)findViewById(R.id.button5);
         clear_data_button = (Button)findViewById(R.id.button6);
         toggleButton = (ToggleButton)findViewById(R.id.toggleButton) ;
        
        db_settings = new TinyDB(this);
        db = new DatabaseHandler(this);

        // The swatches are filled from the store before any listener is attached, so this setup
        // writes nothing back.
        C_Backcolor_button.setBackgroundColor(db_settings.getInt("cont_back_color",def_C_backcolor));
        I_Backcolor_button.setBackgroundColor(db_settings.getInt("int_back_color",def_I_backcolor));
        I_Textcolor_button.setBackgroundColor(db_settings.getInt("int_text_color",def_I_textcolor));
        C_Textcolor_button.setBackgroundColor(db_settings.getInt("cont_text_color",def_C_textcolor));
        // Only 0 and 1 change the toggle; any other stored value leaves the toggle as the layout
        // defines it.
        if(db_settings.getInt("cont_sharing",0)==1)
            toggleButton.setChecked(true);
        if(db_settings.getInt("cont_sharing",0)==0)
            toggleButton.setChecked(false);

        // SeekBar clamps progress to its range, so a stored size outside that range shows up as
        // the nearest limit.
        seekBar_cont.setProgress(db_settings.getInt("cont_text_size",15));
        seekBar_int.setProgress(db_settings.getInt("int_text_size",16));
        // The size is taken from the seek bar rather than the store, so the sample matches the
        // clamped progress; setTextSize(float) uses sp units.
        cont_sample.setTextSize(seekBar_cont.getProgress());
        
        cont_sample.setBackgroundColor(db_settings.getInt("cont_back_color",def_C_backcolor));
        cont_sample.setTextColor(db_settings.getInt("cont_text_color",def_I_textcolor));
        int_sample.setBackgroundColor(db_settings.getInt("int_back_color",def_C_backcolor));
        int_sample.setTextColor(db_settings.getInt("int_text_color",def_I_textcolor));
        int_sample.setTextSize(seekBar_int.getProgress());
        // Concatenating with "" turns the int into a String; setText(int) would treat the number
        // as a string resource id.
        textView_seekBar_cont.setText(""+seekBar_cont.getProgress());
        textView_seekBar_int.setText(""+seekBar_int.getProgress());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setSubtitle("Settings");

        // Attached after setChecked above, so the initial state is not rewritten; later setChecked
        // calls, including the one in reset, do trigger it.
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            db_settings.putInt("cont_sharing",1);
                        }else{
                            db_settings.putInt("cont_sharing",0);
                        }
                    }

             });

             // Writes 0 under total_qus0 through total_qus9, ten keys in all, then hides the
             // button; onCreate never hides it, so it reappears when the screen is opened again.
             clear_data_button.setOnClickListener(new View.OnClickListener(){
                 @Override
                 public void onClick(View v){
                     int level;
                     for(level=0; level<10; level++)
                         db.putInt("total_qus"+level ,0);
                     clear_data_button.setVisibility(Button.INVISIBLE);
                 }
             });



        reset_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Each live key takes the value saved under its d_* twin, or the literal fallback
                // when that twin is missing; for example, with no d_cont_text_size stored,
                // cont_text_size becomes 14.
                db_settings.putInt("cont_back_color",db_settings.getInt("d_cont_back_color",Color.parseColor("#FFFFFF")));
                db_settings.putInt("int_back_color",db_settings.getInt("d_int_back_color",Color.parseColor("#FFFFFF")));
                db_settings.putInt("int_text_color",db_settings.getInt("d_int_text_color",Color.parseColor("#000000")));
                db_settings.putInt("cont_text_color",db_settings.getInt("d_cont_text_color",Color.parseColor("#000000")));
                db_settings.putInt("cont_sharing",db_settings.getInt("d_cont_sharing",1));
                db_settings.putInt("cont_text_size",db_settings.getInt("d_cont_text_size",14));
                db_settings.putInt("int_text_size",db_settings.getInt("d_int_text_size",16));

                // After the writes above, the screen is refreshed from the store in the same order
                // as in onCreate.
                C_Backcolor_button.setBackgroundColor(db_settings.getInt("cont_back_color",def_C_backcolor));
                I_Backcolor_button.setBackgroundColor(db_settings.getInt("int_back_color",def_I_backcolor));
                I_Textcolor_button.setBackgroundColor(db_settings.getInt("int_text_color",def_I_textcolor));
                C_Textcolor_button.setBackgroundColor(db_settings.getInt("cont_text_color",def_C_textcolor));
                // If the new progress differs from the old one, this fires onProgressChanged,
                // which applies the size to the sample and stores the possibly clamped value back
                // under cont_text_size.
                seekBar_cont.setProgress(db_settings.getInt("cont_text_size",20));
                seekBar_int.setProgress(db_settings.getInt("int_text_size",30));

                cont_sample.setTextSize(seekBar_cont.getProgress());
                cont_sample.setBackgroundColor(db_settings.getInt("cont_back_color",def_C_backcolor));
                cont_sample.setTextColor(db_settings.getInt("cont_text_color",def_I_textcolor));
                int_sample.setBackgroundColor(db_settings.getInt("int_back_color",def_C_backcolor));
                int_sample.setTextColor(db_settings.getInt("int_text_color",def_I_textcolor));
                int_sample.setTextSize(seekBar_int.getProgress());
                textView_seekBar_cont.setText(""+seekBar_cont.getProgress());
                textView_seekBar_int.setText(""+seekBar_int.getProgress());
                // Setting the toggle here fires its listener, which writes the same value 1 again.
                if(db_settings.getInt("cont_sharing",0)==1)
                    toggleButton.setChecked(true);
            }
        });
        
        seekBar_cont.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                cont_sample.setTextSize(progress);
                textView_seekBar_cont.setText(""+progress);
                // Stored on every step of a drag, so the last value reached is what persists.
                db_settings.putInt("cont_text_size",progress);

            }

            // Empty bodies are needed only to satisfy the listener interface.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same flow as the cont seek bar, for the int sample and the int_text_size key.
        seekBar_int.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int_sample.setTextSize(progress);
                textView_seekBar_int.setText(""+progress);
                db_settings.putInt("int_text_size",progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


         // Each swatch opens its own picker; the four picker methods differ only in which swatch,
         // sample and key they update.
         C_Backcolor_button.setOnClickListener(new View.OnClickListener(){
             @Override
             public void onClick(View v){
                 ColorPickerDialog_Content_bakground();
             }
         });
        I_Backcolor_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                ColorPickerDialog_Int_bakground();
            }
        });

        C_Textcolor_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                ColorPickerDialog_Content_Text();
            }
        });

        I_Textcolor_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                ColorPickerDialog_Int_Text();
            }

        });

    }

    /**
     * The picker always starts at opaque white (ARGB 0xFFFFFFFF), not at the stored color. Its
     * callback updates the swatch, the sample text color and the cont_text_color key together, so
     * they stay in step.
     */
    private void ColorPickerDialog_Content_Text() {
        int initialColor = 0xFFFFFFFF;
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(Settings.this, initialColor, new ColorPickerDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                C_Textcolor_button.setBackgroundColor(color);
                cont_sample.setTextColor(color);
                db_settings.putInt("cont_text_color",color);
            }
        });
        colorPickerDialog.show();
    }

    /**
     * Same as the content text picker, but targets the int sample's text color and int_text_color.
     */
    private void ColorPickerDialog_Int_Text() {
        int initialColor = 0xFFFFFFFF;
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(Settings.this, initialColor, new ColorPickerDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                I_Textcolor_button.setBackgroundColor(color);
                int_sample.setTextColor(color);
                db_settings.putInt("int_text_color",color);
            }
        });
        colorPickerDialog.show();
    }

    /**
     * Updates the int swatch, the int sample background and int_back_color from the picked color.
     */
    private void ColorPickerDialog_Int_bakground() {
        int initialColor = 0xFFFFFFFF;
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(Settings.this, initialColor, new ColorPickerDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                I_Backcolor_button.setBackgroundColor(color);
                int_sample.setBackgroundColor(color);
                db_settings.putInt("int_back_color",color);
            }
        });
        colorPickerDialog.show();
    }


    /**
     * Updates the cont swatch, the cont sample background and cont_back_color from the picked
     * color.
     */
    private void ColorPickerDialog_Content_bakground() {
        int initialColor = 0xFFFFFFFF;
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(Settings.this, initialColor, new ColorPickerDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                C_Backcolor_button.setBackgroundColor(color);
                cont_sample.setBackgroundColor(color);
                db_settings.putInt("cont_back_color",color);
            }
        });
        colorPickerDialog.show();
    }

    public void showToast(int color) {
        // Channels are listed in R, B, G order, each 0 to 255; for example, 0xFF102030 gives "R:
        // 16 B: 48 G: 32".
        String rgb_string = "R: "+Color.red(color)+" B: "+Color.blue(color)+ " G: "+Color.green(color);
        Toast.makeText(Settings.this, rgb_string , Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue ;

        // Only the action bar's up arrow is handled here; every other item goes to the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                getSupportActionBar().setSubtitle("");
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task to the front
                // and finishes the activities above it, this one included, instead of stacking a
                // new copy.
                Intent myIntent = new Intent(Settings.this,MainActivity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
                // Returning true marks the item as consumed so no other handler processes it.
                retValue = true;
                break;

            default:
                retValue =super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    @Override
    public void onBackPressed() {
            // The up arrow and subtitle are cleared before leaving.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setSubtitle("");
            Intent myIntent = new Intent(Settings.this,MainActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(myIntent);
    }
}
