/*
 * Shows a two-level reader: a list of fixed titles, and on tapping one, that chapter's entries,
 * split from text kept in a DatabaseHandler key-value store. On first run DownloadTask parses a
 * bundled asset file in the background and stores each chapter under a key built from group and
 * list position. Meanwhile a one-second Timer keeps redrawing the title list until that task
 * finishes and cancels it. The field sw_for_list holds the mode (10 for titles, 20 for a chapter)
 * and is read by the click handler, the back and up handlers and the adapter's styling. Colors and
 * text sizes come from TinyDB settings, and a background request fetches an ad unit ID for a
 * banner.
 */
package com.example.list_view_sample;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MainActivity extends AppCompatActivity {

    /**
     * Key-value store for parsed chapters and the cached chapter count; DownloadTask writes it and
     * load_listv_data reads it.
     */
    DatabaseHandler db = new DatabaseHandler(this);
    public Contact pk;
    private ProgressDialog pd = null;

    private Timer t;
    public ListView listView;
    public ProgressBar progressBar;
    /**
     * values is what the title list displays and starts as "-" placeholders; values1 is the full
     * title table that DownloadTask copies from and finally swaps in.
     */
    String[] values, values1;
    /**
     * Set by DownloadTask from the number of "|||" markers seen minus one, or from the cached
     * count.
     */
    int total_q;
    /**
     * Selects both the asset file name and the key prefix, so group 0 uses "filename0.txt" and
     * keys such as "Data-0-3" and "total_qus0".
     */
    public int group = 0;
    private int TimeCounter = 0;
    LinearLayout main_layout;
    ArrayAdapter<String> adapter;
    int line_no = 1;
    int text_size = 25;
    int text_color = Color.BLUE;
    /**
     * Display mode: 10 means the title list is shown, 20 means a chapter's entries are shown;
     * clicks, back, up, the timer and getView all branch on it.
     */
    int sw_for_list = 10;

    // reference to settings
    TinyDB db_settings;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().setSubtitle("");

        // The view lookups must come after setContentView, since findViewById searches the layout
        // set there.
        listView = (ListView) findViewById(R.id.list);
        main_layout = (LinearLayout) findViewById(R.id.my_laout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        db_settings = new TinyDB(this);

        pk = new Contact();

        // Title table indexed by list position: position p shows values1[p] and opens the text
        // stored under "Data-" + group + "-" + p.
        values1 = new String[]{"\u0d38\u0d24\u0d4d\u0d2f\u0d35\u0d3f\u0d36\u0d4d\u0d35\u0d3e\u0d38\u0d02",
                "\u0d35\u0d3f\u0d1c\u0d4d\u0d1e\u0d3e\u0d28\u0d02", "\u0d36\u0d41\u0d26\u0d4d\u0d27\u0d3f",
                "\u0d35\u0d41\u0d33\u0d41\u0d05\u0d4d\u200c", "\u0d15\u0d41\u0d33\u0d3f",
                "\u0d06\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d24\u0d35\u0d02", "\u0d24\u0d2f\u0d2e\u0d4d\u0d2e\u0d41\u0d02",
                "\u0d07\u0d2e\u0d3e\u0d02", "\u0d28\u0d2e\u0d38\u0d4d\u0d15\u0d4d\u0d15\u0d3e\u0d30\u0d02",
                "\u0d16\u0d41\u0d28\u0d42\u0d24\u0d4d\u0d24\u0d4d\u200c",
                "\u0d28\u0d2e\u0d38\u0d4d\u0d15\u0d4d\u0d15\u0d3e\u0d30\u0d38\u0d2e\u0d2f\u0d19\u0d4d\u0d19\u0d33\u0d4d\u200d",
                "\u0d2a\u0d33\u0d4d\u0d33\u0d3f",
                "\u0d2c\u0d3e\u0d19\u0d4d\u0d15\u0d41\u0d02 \u0d07\u0d16\u0d3e\u0d2e\u0d24\u0d4d\u0d24\u0d41\u0d02",
                "\u0d28\u0d2c\u0d3f(\u0d38)\u0d2f\u0d41\u0d1f\u0d46 \u0d2a\u0d47\u0d30\u0d3f\u0d32\u0d4d\u200d \u0d38\u0d4d\u0d35\u0d32\u0d3e\u0d24\u0d4d\u0d24\u0d4d\u200c \u0d1a\u0d4a\u0d32\u0d4d\u0d32\u0d32\u0d4d\u200d",
                "\u0d26\u0d3f\u0d15\u0d4d\u200c\u0d31\u0d3f\u0d28\u0d4d\u200d\u0d31\u0d46 \u0d2e\u0d3e\u0d39\u0d3e\u0d24\u0d4d\u0d2e\u0d4d\u0d2f\u0d02",
                "\u0d1c\u0d41\u0d2e\u0d41\u0d05", "\u0d2d\u0d2f\u0d02",
                "\u0d30\u0d23\u0d4d\u0d1f\u0d41 \u0d2a\u0d46\u0d30\u0d41\u0d28\u0d4d\u0d28\u0d3e\u0d33\u0d4d\u200d",
                "\u0d35\u0d3f\u0d24\u0d4d\u0d30\u0d4d\u200d",
                "\u0d2e\u0d34\u0d15\u0d4d\u0d15\u0d41 \u0d35\u0d47\u0d23\u0d4d\u0d1f\u0d3f\u0d2f\u0d41\u0d33\u0d4d\u0d33 \u0d28\u0d2e\u0d38\u0d4d\u0d15\u0d3e\u0d30\u0d02",
                "\u0d17\u0d4d\u0d30\u0d39\u0d23 \u0d28\u0d2e\u0d38\u0d4d\u0d15\u0d3e\u0d30\u0d02",
                "\u0d16\u0d41\u0d30\u0d4d\u200d\u0d06\u0d28\u0d4d\u200d \u0d2a\u0d3e\u0d30\u0d3e\u0d2f\u0d23\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d41\u0d33\u0d4d\u0d33 \u0d2e\u0d3e\u0d39\u0d3e\u0d24\u0d4d\u0d2e\u0d4d\u0d2f\u0d02",
                "\u0d16\u0d41\u0d30\u0d4d\u200d\u0d06\u0d28\u0d4d\u200d\u0d31\u0d46 \u0d38\u0d41\u0d1c\u0d42\u0d26\u0d41\u0d15\u0d33\u0d4d\u200d",
                "\u0d1a\u0d41\u0d30\u0d41\u0d15\u0d4d\u0d15\u0d3f \u0d28\u0d2e\u0d38\u0d4d\u0d15\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d32\u0d4d\u200d",
                "\u0d24\u0d39\u0d1c\u0d4d\u0d1c\u0d41\u0d26\u0d4d",
                "\u0d2e\u0d15\u0d4d\u0d15\u0d2f\u0d3f\u0d32\u0d47\u0d2f\u0d41\u0d02 \u0d2e\u0d26\u0d40\u0d28\u0d2f\u0d3f\u0d32\u0d47\u0d2f\u0d41\u0d02 \u0d2a\u0d33\u0d4d\u0d33\u0d3f\u0d15\u0d33\u0d3f\u0d32\u0d4d\u200d \u0d28\u0d2e\u0d38\u0d4d\u0d15\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d4d\u200d\u0d31\u0d46 \u0d36\u0d4d\u0d30\u0d47\u0d37\u0d4d\u0d20\u0d24",
                "\u0d28\u0d2e\u0d38\u0d4d\u0d15\u0d3e\u0d30\u0d24\u0d4d\u0d24\u0d3f\u0d32\u0d4d\u200d \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d3e\u0d35\u0d41\u0d28\u0d4d\u0d28 \u0d38\u0d32\u0d4d\u200d\u0d2a\u0d4d\u0d30\u0d35\u0d43\u0d24\u0d4d\u0d24\u0d3f\u0d15\u0d33\u0d4d\u200d",
                "\u0d2e\u0d31\u0d35\u0d3f",
                "\u0d2e\u0d2f\u0d4d\u0d2f\u0d3f\u0d24\u0d4d\u0d24\u0d41 \u0d38\u0d02\u0d38\u0d4d\u0d15\u0d30\u0d23\u0d02",
                "\u0d38\u0d15\u0d4d\u0d15\u0d3e\u0d24\u0d4d\u0d24\u0d4d", "\u0d39\u0d1c\u0d4d\u0d1c\u0d4d",
                "\u0d09\u0d02\u0d31",
                "\u0d39\u0d1c\u0d4d\u0d1c\u0d3f\u0d28\u0d4b \u0d09\u0d02\u0d31\u0d15\u0d4d\u0d15\u0d4b \u0d2a\u0d4b\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d35\u0d30\u0d46 \u0d24\u0d1f\u0d2f\u0d32\u0d4d\u200d",
                "\u0d2e\u0d26\u0d40\u0d28\u0d2f\u0d41\u0d1f\u0d46 \u0d2e\u0d39\u0d24\u0d4d\u0d35\u0d02",
                "\u0d28\u0d4b\u0d2e\u0d4d\u0d2a\u0d4d",
                "\u0d24\u0d31\u0d3e\u0d35\u0d40\u0d39\u0d4d \u0d28\u0d2e\u0d38\u0d4d\u0d15\u0d3e\u0d30\u0d02",
                "\u0d32\u0d48\u0d32\u0d24\u0d4d\u0d24\u0d41\u0d32\u0d4d\u200d \u0d16\u0d26\u0d4d\u0d31\u0d3f\u0d28\u0d4d\u200d\u0d31\u0d46 \u0d2e\u0d39\u0d24\u0d4d\u0d35\u0d02",
                "\u0d07\u0d05\u0d4d\u0d24\u0d4d\u0d24\u0d3f\u0d15\u0d3e\u0d2b\u0d4d",
                "\u0d15\u0d1a\u0d4d\u0d1a\u0d35\u0d1f\u0d02",
                "\u0d15\u0d42\u0d32\u0d3f\u0d15\u0d4d\u0d15\u0d4d \u0d15\u0d4a\u0d1f\u0d41\u0d15\u0d4d\u0d15\u0d32\u0d4d\u200d",
                "\u0d09\u0d24\u0d4d\u0d24\u0d30\u0d35\u0d3e\u0d26\u0d3f\u0d24\u0d4d\u0d24\u0d02 \u0d0f\u0d31\u0d4d\u0d31\u0d46\u0d1f\u0d41\u0d15\u0d4d\u0d15\u0d32\u0d4d\u200d",
                "\u0d15\u0d3e\u0d30\u0d4d\u0d2f\u0d28\u0d3f\u0d30\u0d4d\u200d\u0d35\u0d4d\u0d35\u0d39\u0d23\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d4d \u0d2e\u0d31\u0d4d\u0d31\u0d4a\u0d30\u0d3e\u0d33\u0d46 \u0d0f\u0d32\u0d4d\u200d\u0d2a\u0d4d\u0d2a\u0d3f\u0d15\u0d4d\u0d15\u0d32\u0d4d\u200d",
                "\u0d15\u0d43\u0d37\u0d3f \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d32\u0d41\u0d02 \u0d15\u0d43\u0d37\u0d3f\u0d38\u0d4d\u0d25\u0d32\u0d02 \u0d2a\u0d3e\u0d1f\u0d4d\u0d1f\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d4d \u0d2e\u0d31\u0d4d\u0d31\u0d41\u0d33\u0d4d\u0d33\u0d35\u0d30\u0d46 \u0d0f\u0d32\u0d4d\u200d\u0d2a\u0d4d\u0d2a\u0d3f\u0d1a\u0d4d\u0d1a\u0d41 \u0d15\u0d4a\u0d1f\u0d41\u0d15\u0d4d\u0d15\u0d32\u0d41\u0d02",
                "\u0d1c\u0d32\u0d26\u0d3e\u0d28\u0d02",
                "\u0d15\u0d1f\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d4d\u200d\u0d31\u0d46 \u0d07\u0d1f\u0d2a\u0d3e\u0d1f\u0d41\u0d15\u0d33\u0d4d\u200d ",
                "\u0d35\u0d34\u0d15\u0d4d\u0d15\u0d41\u0d15\u0d33\u0d4d\u200d",
                "\u0d35\u0d40\u0d23\u0d41\u0d15\u0d3f\u0d1f\u0d4d\u0d1f\u0d3f\u0d2f \u0d35\u0d38\u0d4d\u0d24\u0d41",
                "\u0d05\u0d15\u0d4d\u0d30\u0d2e\u0d35\u0d41\u0d02 \u0d05\u0d2a\u0d39\u0d30\u0d23\u0d35\u0d41\u0d02",
                "\u0d2a\u0d19\u0d4d\u0d15\u0d41\u0d1a\u0d47\u0d30\u0d32\u0d4d\u200d",
                "\u0d2a\u0d23\u0d2f\u0d02 \u0d35\u0d46\u0d15\u0d4d\u0d15\u0d32\u0d4d\u200d",
                "\u0d05\u0d1f\u0d3f\u0d2e\u0d24\u0d4d\u0d24 \u0d2e\u0d4b\u0d1a\u0d28\u0d02",
                "\u0d2a\u0d3e\u0d30\u0d3f\u0d24\u0d4b\u0d37\u0d3f\u0d15\u0d02 - \u0d05\u0d24\u0d3f\u0d28\u0d4d\u200d\u0d31\u0d46 \u0d36\u0d4d\u0d30\u0d47\u0d37\u0d4d\u0d20\u0d24 - \u0d05\u0d24\u0d3f\u0d28\u0d41\u0d33\u0d4d\u0d33 \u0d2a\u0d4d\u0d30\u0d47\u0d30\u0d23",
                "\u0d38\u0d3e\u0d15\u0d4d\u0d37\u0d3f\u0d15\u0d33\u0d4d\u200d",
                "\u0d2f\u0d4b\u0d1c\u0d3f\u0d2a\u0d4d\u0d2a\u0d4d (\u0d38\u0d28\u0d4d\u0d27\u0d3f)",
                "\u0d28\u0d3f\u0d2c\u0d28\u0d4d\u0d27\u0d28\u0d15\u0d33\u0d4d\u200d",
                "\u0d35\u0d38\u0d4d\u0d35\u0d3f\u0d2f\u0d4d\u0d2f\u0d24\u0d4d\u0d24\u0d4d",
                "\u0d27\u0d30\u0d4d\u200d\u0d2e\u0d4d\u0d2e\u0d2f\u0d41\u0d26\u0d4d\u0d27\u0d02",
                "\u0d05\u0d1e\u0d4d\u0d1a\u0d3f\u0d32\u0d4d\u200d \u0d12\u0d28\u0d4d\u0d28\u0d4d \u0d28\u0d3f\u0d30\u0d4d\u200d\u0d2c\u0d28\u0d4d\u0d27\u0d02",
                "\u0d38\u0d43\u0d37\u0d4d\u0d1f\u0d3f\u0d2f\u0d41\u0d1f\u0d46 \u0d06\u0d30\u0d02\u0d2d\u0d02",
                "\u0d28\u0d2c\u0d3f\u0d2e\u0d3e\u0d30\u0d41\u0d1f\u0d46 \u0d35\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d24\u0d2e\u0d3e\u0d28\u0d19\u0d4d\u0d19\u0d33\u0d4d\u200d",
                "\u0d38\u0d35\u0d3f\u0d36\u0d47\u0d37\u0d24\u0d15\u0d33\u0d4d\u200d",
                "\u0d38\u0d39\u0d3e\u0d2c\u0d3f\u0d2e\u0d3e\u0d30\u0d41\u0d1f\u0d46 \u0d2e\u0d39\u0d24\u0d4d\u0d35\u0d02",
                "\u0d28\u0d2c\u0d3f(\u0d38)\u0d2f\u0d41\u0d1f\u0d46 \u0d30\u0d4b\u0d17\u0d35\u0d41\u0d02 \u0d2e\u0d30\u0d23\u0d35\u0d41\u0d02",
                "\u0d16\u0d41\u0d30\u0d4d\u200d\u0d06\u0d28\u0d4d\u200d \u0d35\u0d4d\u0d2f\u0d3e\u0d16\u0d4d\u0d2f\u0d3e\u0d28\u0d02",
                "\u0d16\u0d41\u0d30\u0d4d\u200d\u0d06\u0d28\u0d3f\u0d28\u0d4d\u200d\u0d31\u0d46 \u0d36\u0d4d\u0d30\u0d47\u0d37\u0d4d\u0d20\u0d24",
                "\u0d35\u0d3f\u0d35\u0d3e\u0d39\u0d02", "\u0d35\u0d3f\u0d35\u0d3e\u0d39\u0d2e\u0d4b\u0d1a\u0d28\u0d02",
                "\u0d1a\u0d3f\u0d32\u0d35\u0d4d\u200c \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d32\u0d4d\u200d",
                "\u0d06\u0d39\u0d3e\u0d30\u0d19\u0d4d\u0d19\u0d33\u0d4d\u200d",
                "\u0d2e\u0d41\u0d3f\u0d15\u0d33\u0d2f\u0d32\u0d4d\u200d",
                "\u0d05\u0d31\u0d41\u0d15\u0d4d\u0d15\u0d32\u0d41\u0d02 \u0d35\u0d47\u0d1f\u0d4d\u0d1f\u0d2f\u0d3e\u0d1f\u0d32\u0d41\u0d02",
                "\u0d09\u0d33\u0d41\u0d39\u0d3f\u0d2f\u0d4d\u0d2f\u0d24\u0d4d\u0d24\u0d4d",
                "\u0d2a\u0d3e\u0d28\u0d40\u0d2f\u0d19\u0d4d\u0d19\u0d33\u0d4d\u200d",
                "\u0d30\u0d4b\u0d17\u0d3f\u0d15\u0d33\u0d4d\u200d", "\u0d1a\u0d3f\u0d15\u0d3f\u0d24\u0d4d\u0d38",
                "\u0d35\u0d38\u0d4d\u0d24\u0d4d\u0d30\u0d27\u0d3e\u0d30\u0d23\u0d02",
                "\u0d2e\u0d30\u0d4d\u0d2f\u0d3e\u0d26\u0d15\u0d33\u0d4d\u200d",
                "\u0d38\u0d2e\u0d4d\u0d2e\u0d24\u0d02 \u0d1a\u0d4b\u0d26\u0d3f\u0d15\u0d4d\u0d15\u0d32\u0d4d\u200d",
                "\u0d2a\u0d4d\u0d30\u0d3e\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d25\u0d28\u0d15\u0d33\u0d4d\u200d",
                "\u0d32\u0d33\u0d3f\u0d24\u0d2e\u0d3e\u0d2f \u0d06\u0d36\u0d2f\u0d19\u0d4d\u0d19\u0d33\u0d4d\u200d",
                "\u0d35\u0d3f\u0d27\u0d3f",
                "\u0d2a\u0d4d\u0d30\u0d24\u0d3f\u0d1c\u0d4d\u0d1e\u0d15\u0d33\u0d41\u0d02 \u0d28\u0d47\u0d30\u0d4d\u200d\u0d1a\u0d4d\u0d1a\u0d15\u0d33\u0d41\u0d02",
                "\u0d2a\u0d4d\u0d30\u0d24\u0d3f\u0d1c\u0d4d\u0d1e\u0d15\u0d4d\u0d15\u0d41\u0d33\u0d4d\u0d33 \u0d2a\u0d4d\u0d30\u0d3e\u0d2f\u0d36\u0d4d\u0d1a\u0d3f\u0d24\u0d4d\u0d24\u0d19\u0d4d\u0d19\u0d33\u0d4d\u200d",
                "\u0d05\u0d28\u0d28\u0d4d\u0d24\u0d30\u0d3e\u0d35\u0d15\u0d3e\u0d36\u0d02",
                "\u0d36\u0d3f\u0d15\u0d4d\u0d37\u0d3e\u0d35\u0d3f\u0d27\u0d3f\u0d15\u0d33\u0d4d\u200d",
                "\u0d28\u0d37\u0d4d\u0d1f\u0d2a\u0d30\u0d3f\u0d39\u0d3e\u0d30\u0d02",
                "\u0d38\u0d4d\u0d35\u0d2a\u0d4d\u0d28\u0d35\u0d4d\u0d2f\u0d3e\u0d16\u0d4d\u0d2f\u0d3e\u0d28\u0d02",
                "\u0d15\u0d41\u0d34\u0d2a\u0d4d\u0d2a\u0d19\u0d4d\u0d19\u0d33\u0d4d\u200d",
                "\u0d16\u0d41\u0d30\u0d4d\u200d\u0d06\u0d28\u0d41\u0d02 \u0d38\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d4d\u0d24\u0d41\u0d02 \u0d2e\u0d41\u0d31\u0d41\u0d15\u0d46 \u0d2a\u0d3f\u0d1f\u0d3f\u0d15\u0d4d\u0d15\u0d32\u0d4d\u200d",
                "\u0d24\u0d4c\u0d39\u0d40\u0d26\u0d4d\u200c (\u0d0f\u0d15\u0d26\u0d48\u0d35\u0d35\u0d3f\u0d36\u0d4d\u0d35\u0d3e\u0d38\u0d02)",
                "\u0d2d\u0d30\u0d23\u0d02", "\u0d2a\u0d36\u0d4d\u0d1a\u0d3e\u0d24\u0d4d\u0d24\u0d3e\u0d2a\u0d02",
                "\u0d38\u0d4d\u0d35\u0d2d\u0d3e\u0d35 \u0d17\u0d41\u0d23\u0d19\u0d4d\u0d19\u0d33\u0d4d\u200d",
                "\u0d35\u0d3f\u0d35\u0d3f\u0d27 \u0d38\u0d32\u0d4d\u200d\u0d15\u0d4d\u0d15\u0d30\u0d4d\u200d\u0d2e\u0d4d\u0d2e\u0d19\u0d4d\u0d19\u0d33\u0d4d\u200d",
                "\u0d38\u0d4d\u0d24\u0d4d\u0d30\u0d40\u0d15\u0d33\u0d4d\u200d\u0d15\u0d4d\u0d15\u0d4d\u200c \u0d2d\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d24\u0d3e\u0d35\u0d3f\u0d28\u0d4b\u0d1f\u0d41\u0d33\u0d4d\u0d33 \u0d15\u0d1f\u0d2e",
                "\u0d38\u0d4d\u0d24\u0d4d\u0d30\u0d40\u0d15\u0d33\u0d46\u0d15\u0d4d\u0d15\u0d41\u0d31\u0d3f\u0d1a\u0d4d\u0d1a\u0d41\u0d33\u0d4d\u0d33 \u0d35\u0d38\u0d3f\u0d2f\u0d4d\u0d2f\u0d24\u0d4d\u0d24\u0d4d\u200c",
                "\u0d2e\u0d3e\u0d24\u0d3e\u0d2a\u0d3f\u0d24\u0d3e\u0d15\u0d4d\u0d15\u0d33\u0d4b\u0d1f\u0d41\u0d33\u0d4d\u0d33 \u0d15\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d24\u0d35\u0d4d\u0d2f\u0d35\u0d41\u0d02 \u0d1a\u0d3e\u0d30\u0d4d\u200d\u0d1a\u0d4d\u0d1a\u0d2f\u0d46 \u0d1a\u0d47\u0d30\u0d4d\u200d\u0d15\u0d4d\u0d15\u0d32\u0d41\u0d02",
                "\u0d05\u0d28\u0d3e\u0d22\u0d02\u0d2c\u0d30 \u0d1c\u0d40\u0d35\u0d3f\u0d24\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d4d\u200d\u0d31\u0d46 \u0d2e\u0d47\u0d28\u0d4d\u200d\u0d2e",
                "\u0d35\u0d3f\u0d36\u0d2a\u0d4d\u0d2a\u0d3f\u0d28\u0d4d\u200d\u0d31\u0d46 \u0d35\u0d3f\u0d36\u0d47\u0d37\u0d24",
                "\u0d38\u0d32\u0d3e\u0d02 \u0d2a\u0d31\u0d2f\u0d32\u0d4d\u200d",
                "\u0d28\u0d3f\u0d37\u0d3f\u0d26\u0d4d\u0d27\u0d19\u0d4d\u0d19\u0d33\u0d4d\u200d",
                "\u0d35\u0d3f\u0d35\u0d3f\u0d27 \u0d35\u0d3f\u0d37\u0d2f\u0d19\u0d4d\u0d19"};


        // The "d_" keys hold factory defaults and are rewritten on every launch; the live keys
        // copied from them below are the ones the adapter reads.
        db_settings.putInt("d_cont_back_color", Color.parseColor("#FFFFFF"));
        db_settings.putInt("d_int_back_color", Color.parseColor("#FFFFFF"));
        db_settings.putInt("d_int_text_color", Color.parseColor("#0B610B"));
        db_settings.putInt("d_cont_text_color", Color.parseColor("#000000"));
        db_settings.putInt("d_cont_sharing", 1);

        db_settings.putInt("d_cont_text_size", 14);
        db_settings.putInt("d_int_text_size", 16);


        // Placeholders of the same length as the title table, so the list has its full number of
        // rows before loading; rows still reading "-" are ignored by the click handler.
        values = new String[values1.length];
        for (int i = 0; i < values1.length; i++) {
            values[i] = "-";
        }

        // The defaults are copied into the live keys only while cont_text_size reads as 0, so once
        // a nonzero size is stored, later changes to the live keys survive restarts.
        if (db_settings.getInt("cont_text_size", 0) == 0) {
            db_settings.putInt("cont_back_color", db_settings.getInt("d_cont_back_color", Color.parseColor("#FFFFFF")));
            db_settings.putInt("int_back_color", db_settings.getInt("d_int_back_color", Color.parseColor("#FFFFFF")));

            db_settings.putInt("int_text_color", db_settings.getInt("d_int_text_color", Color.parseColor("#000000")));
            db_settings.putInt("cont_text_color", db_settings.getInt("d_cont_text_color", Color.parseColor("#000000")));

            db_settings.putInt("cont_sharing", db_settings.getInt("d_cont_sharing", 1));

            db_settings.putInt("cont_text_size", db_settings.getInt("d_cont_text_size", 14));
            db_settings.putInt("int_text_size", db_settings.getInt("d_int_text_size", 16));
        }


        sw_for_list = 10;
        // Arrays.asList returns a list backed by the values array, so titles that DownloadTask
        // writes into values appear whenever the list is redrawn.
        CustomListAdapter customListAdapter = new CustomListAdapter(this, R.layout.custom_list, Arrays.asList(values));
        listView.setAdapter(customListAdapter);
        listView.setDividerHeight(5);


        // After a 1000 ms delay and then every 1000 ms, rebuilds the title list on the UI thread
        // so titles show up as the loader fills them. Chapter mode is left alone.
        // DownloadTask.onPostExecute cancels the timer, so a load that finishes within a second
        // means it never fires.
        t = new Timer();
        t.scheduleAtFixedRate(
                new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (sw_for_list == 10) {
                                    load_main_list();
                                }
                            }
                        });
                    }
                },
                1000,
                1000);


        // The progress bar stays visible until DownloadTask.onPostExecute hides it.
        progressBar.setVisibility(View.VISIBLE);
        //start the async thread
        new DownloadTask().execute("Any parameters my download task needs here");


        // click event
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row's item is a String, because every adapter here is built from a String
                // list.
                String itemValue = (String) listView.getItemAtPosition(position);


                // In title mode a "-" row is a title not yet loaded, so only loaded titles open a
                // chapter.
                if (sw_for_list == 10 && !itemValue.equals("-")) {
                    load_listv_data(position, itemValue);
                } else if (sw_for_list == 20 && !itemValue.equals("") && db_settings.getInt("cont_sharing", 1) == 1) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The shared text is a fixed bracketed header, a blank line, then the tapped
                    // entry.
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            "[ \u0d39\u0d26\u0d40\u0d38\u0d41\u0d15\u0d7e - https://play.google.com/store/apps/details?id=com.example.sampleapp&hl=en ]\n\n"
                            + itemValue);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }

            }
        });

       // Flag 1 selects the POST branch of loadads, sending "19" as the ID.
       new loadads(1).execute("19");
    }


    /**
     * Shows the chapter at list position pos. The stored text is split on "###" and each piece
     * becomes one row, so "a###b###" gives two rows because split drops trailing empty strings.
     * The mode is set to 20 before setAdapter so getView styles the rows as content. Enabling the
     * up arrow lets onOptionsItemSelected return to the titles.
     */
    public void load_listv_data(int pos, String name) {
        String chapter = db.getString("Data-" + group + "-" + pos);

        String[] texts = chapter.split("###");

        sw_for_list = 20;
        CustomListAdapter customListAdapter = new CustomListAdapter(this, R.layout.custom_list, Arrays.asList(texts));
        listView.setAdapter(customListAdapter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setSubtitle(name);
    }

    /**
     * Rebuilds the title list from whatever values refers to at the time: placeholders and partly
     * filled titles while loading, then values1 after DownloadTask finishes.
     */
    public void load_main_list() {
        sw_for_list = 10;
        CustomListAdapter customListAdapter = new CustomListAdapter(this, R.layout.custom_list, Arrays.asList(values));
        listView.setAdapter(customListAdapter);
    }


    //handle the backkey press in the app
    @Override
    public void onBackPressed() {

        // From a chapter, back returns to the title list and clears the up arrow and subtitle,
        // mirroring the up-button case in onOptionsItemSelected.
        if (sw_for_list == 20) {

            sw_for_list = 10;
            CustomListAdapter customListAdapter = new CustomListAdapter(this, R.layout.custom_list, Arrays.asList(values));
            listView.setAdapter(customListAdapter);

            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setSubtitle("");

        } else if (sw_for_list == 10) {
            // ask before going to the home screen
            new AlertDialog.Builder(this)
                    .setMessage("Are you sure you want to Exit the App ?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        // Yes starts the home screen as a new task instead of finishing this
                        // activity, so the activity is left in the background.
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();

        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar up arrow, enabled only by load_listv_data, does the same as back from
            // a chapter.
            case android.R.id.home:
                sw_for_list = 10;
                CustomListAdapter customListAdapter = new CustomListAdapter(this, R.layout.custom_list, Arrays.asList(values));
                listView.setAdapter(customListAdapter);

                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setSubtitle("");
                return true;

            case R.id.action_settings:
                Intent myIntent = new Intent(this, Settings.class);
                startActivity(myIntent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mainmenu, menu);
        return true;
    }


    /**
     * Builds each row from the shared custom_list layout and styles it from the live settings. It
     * chooses the content styles or the title styles by reading sw_for_list at draw time, not at
     * construction.
     */
    private class CustomListAdapter extends ArrayAdapter {
        private Context mContext;
        private int id;
        private List<String> items;

        public CustomListAdapter(Context context, int textViewResourceId, List<String> list) {
            super(context, textViewResourceId, list);
            mContext = context;
            id = textViewResourceId;
            items = list;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            View mView = v;
            if (mView == null) {
                LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Reuses a recycled row when the list passes one, and inflates a new one only when
                // v is null.
                mView = vi.inflate(id, null);
            }

            TextView text = (TextView) mView.findViewById(R.id.textView);
            // A null item leaves the row's previous text and styling in place, which matters when
            // the view was recycled.
            if (items.get(position) != null) {


                // Content rows use the cont_* settings and start alignment. The fallbacks (black
                // text, white background, size 10) apply only when a key is missing.
                if (sw_for_list == 20) {
                    text.setTextColor(db_settings.getInt("cont_text_color", Color.BLACK));
                    text.setText(items.get(position));
                    text.setBackgroundColor(db_settings.getInt("cont_back_color", Color.WHITE));
                    text.setTextSize(db_settings.getInt("cont_text_size", 10));
                    // The page background is repainted from every row drawn, so it matches the
                    // current mode's background color.
                    main_layout.setBackgroundColor(db_settings.getInt("cont_back_color", Color.WHITE));

                    // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1), so older devices
                    // keep the layout's alignment.
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        text.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                    }


                } else if (sw_for_list == 10) {
                    // Title rows use the int_* settings and are centered.
                    text.setTextColor(db_settings.getInt("int_text_color", Color.BLACK));
                    text.setText(items.get(position));
                    text.setBackgroundColor(db_settings.getInt("int_back_color", Color.WHITE));
                    text.setTextSize(db_settings.getInt("int_text_size", 10));
                    main_layout.setBackgroundColor(db_settings.getInt("int_back_color", Color.WHITE));

                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        text.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    }

                }

            }

            return mView;
        }

    }


    private static final String TOAST_TEXT = "Test ads are being shown. "
            + "To show live ads, replace the ad unit ID in res/values/strings.xml with your own ad unit ID.";


    /**
     * Fetches an ad unit ID from a server in the background and, on the UI thread, adds a banner
     * that uses it to the adm container.
     */
    public class loadads extends AsyncTask<String, Void, String> {

        // flag 0 means get and 1 means post.(By default it is get.)
        private int byGetOrPost = 0;

        public loadads(int flag) {
            byGetOrPost = flag;
        }

        protected void onPreExecute() {
        }

        protected String doInBackground(String... arg0) {
            if (byGetOrPost == 0) { //means by Get Method

                try {
                    // arg0[0] must be present; with no arguments the index throws and the catch
                    // turns that into an "Exception: " result.
                    String ID = arg0[0];
                    String link = "http://appbackend.example/AdLink/ad.php?ID=" + ID;
                    URL url = new URL(link);

                    HttpClient client = new DefaultHttpClient();
                    HttpGet request = new HttpGet();
                    request.setURI(new URI(link));
                    HttpResponse response = client.execute(request);
                    BufferedReader in = new BufferedReader(new
                            InputStreamReader(response.getEntity().getContent()));

                    StringBuffer sb = new StringBuffer("");
                    String line = "";
                    // The loop breaks after appending the first line, so only the first line of
                    // the reply is returned.
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                        break;
                    }
                    in.close();

                    return sb.toString();

                } catch (Exception e) {
                    // Failures become a result string instead of an exception, so onPostExecute
                    // always receives text.
                    return "Exception: " + e.getMessage();
                }

            } else {
                try {
                    String ID = arg0[0];
                    String PASS = "YOUR_PASSWORD";
                    String link = "http://appbackend.example/ads/ad.php";
                    // Builds a form body "ID=...&PASS=..." with each name and value URL-encoded as
                    // UTF-8.
                    String data = URLEncoder.encode("ID", "UTF-8") + "=" + URLEncoder.encode(ID, "UTF-8");
                    data += "&" + URLEncoder.encode("PASS", "UTF-8") + "=" + URLEncoder.encode(PASS, "UTF-8");

                    URL url = new URL(link);
                    URLConnection conn = url.openConnection();
                    // setDoOutput(true) makes the connection send the written body as a POST.
                    conn.setDoOutput(true);
                    OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                    wr.write(data);
                    wr.flush();
                    BufferedReader reader = new BufferedReader(new
                            InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line = "";
                    // As in the GET branch, only the first reply line is kept.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                        break;
                    }
                    return sb.toString();

                } catch (Exception e) {
                    return "Exception: " + e.getMessage();
                }
            }

        }


        @Override
        protected void onPostExecute(String result) {
            // Only a reply containing "-" is taken as an ad unit ID; any other reply leaves the ad
            // container empty.
            if (result.contains("-")) {

                FrameLayout adContainer = (FrameLayout) findViewById(R.id.adm);
                AdView mAdView = new AdView(MainActivity.this);
                mAdView.setAdSize(AdSize.BANNER);
                // Trimming strips surrounding whitespace from the reply before it is used as the
                // ID.
                mAdView.setAdUnitId(result.trim());
                adContainer.addView(mAdView);

                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }

    }

    /**
     * Same request shape as loadads, but the GET branch queries a different path, and
     * onPostExecute leaves the result unused.
     */
    public class loaddata extends AsyncTask<String, Void, String> {

        // flag 0 means get and 1 means post.(By default it is get.)
        private int byGetOrPost = 0;

        public loaddata(int flag) {
            byGetOrPost = flag;
        }

        protected void onPreExecute() {
        }

        protected String doInBackground(String... arg0) {
            if (byGetOrPost == 0) { //means by Get Method
                try {
                    String ID = arg0[0];
                    // The ID is appended to the query string without encoding.
                    String link = "http://appbackend.example/HADEESML/mlh1.php?ID=" + ID;
                    URL url = new URL(link);

                    HttpClient client = new DefaultHttpClient();
                    HttpGet request = new HttpGet();
                    request.setURI(new URI(link));
                    HttpResponse response = client.execute(request);
                    BufferedReader in = new BufferedReader(new
                            InputStreamReader(response.getEntity().getContent()));

                    StringBuffer sb = new StringBuffer("");
                    String line = "";
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                        break;
                    }
                    in.close();

                    return sb.toString();

                } catch (Exception e) {
                    return "Exception: " + e.getMessage();
                }

            } else {
                try {
                    String ID = arg0[0];
                    String PASS = "YOUR_PASSWORD";
                    String link = "http://appbackend.example/ads/ad.php";
                    String data = URLEncoder.encode("ID", "UTF-8") + "=" + URLEncoder.encode(ID, "UTF-8");
                    data += "&" + URLEncoder.encode("PASS", "UTF-8") + "=" + URLEncoder.encode(PASS, "UTF-8");

                    URL url = new URL(link);
                    URLConnection conn = url.openConnection();
                    conn.setDoOutput(true);
                    OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                    wr.write(data);
                    wr.flush();
                    BufferedReader reader = new BufferedReader(new
                            InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line = "";
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                        break;
                    }
                    return sb.toString();

                } catch (Exception e) {
                    return "Exception: " + e.getMessage();
                }
            }

        }


        @Override
        protected void onPostExecute(String result) {


        }

    }


    //background thread to load subchapter data to array
    private class DownloadTask extends AsyncTask<String, Void, Object> {
        protected String doInBackground(String... args) {


            // A nonzero cached count means the chapters are already stored, so parsing is skipped
            // and only total_q is read back.
            if (db.getInt("total_qus" + group, 0) == 0) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(
                            new InputStreamReader(getAssets().open("filename" + group + ".txt"), "UTF-8"));
                    int item_data_loop = 0;
                    pk = new Contact();

                    String mLine;
                    String tmp = "";
                    // Worked example with lines "A", "B|||", "C": Data-0-0 becomes "\nA". The
                    // marker sets values[0], resets tmp, moves to index 1 and stores total_q 0.
                    // Data-0-1 then becomes "\nB   \nC". Text before a marker therefore belongs to
                    // the position whose title that marker fills in.
                    while ((mLine = reader.readLine()) != null) {


                        // readLine strips line endings, so each line gets a newline in front and
                        // every stored chapter text starts with one.
                        mLine = "\n" + mLine;
                        // a line containing "|||" starts the next chapter
                        if (mLine.contains("|||")) {
                            // The file must not contain more markers than values1 has titles; an
                            // extra marker indexes past the array, and the IOException catch does
                            // not handle that.
                            values[item_data_loop] = values1[item_data_loop];
                            tmp = "";
                            ++item_data_loop;
                            // After the third marker item_data_loop is 3 and total_q is 2. With
                            // just one marker the stored count is 0, so the next launch parses the
                            // file again.
                            total_q = item_data_loop - 1;
                            db.putInt("total_qus" + group, total_q);
                            // The marker itself is replaced by three spaces, so it never shows in
                            // the chapter text.
                            mLine = mLine.replace("|||", "   ");
                        }
                        tmp += mLine;
                        // The whole text so far is written again after every line, so the key
                        // always holds the chapter's text up to the current line.
                        db.putString("Data-" + group + "-" + item_data_loop, tmp);
                        ++line_no;
                    }

                } catch (IOException e) {
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                        }
                    }
                }
            } else {
                total_q = db.getInt("total_qus" + group, 0);
            }
            return "replace ";
        }

        protected void onPostExecute(Object result) {

            // Stops the one-second refresh; load_main_list below draws the final list once.
            t.cancel();

            progressBar.setVisibility(View.INVISIBLE);
            // show the full chapter titles
            values = values1;
            // Also switches the mode to 10, so a chapter open when loading ends is replaced by the
            // title list while its subtitle and up arrow stay.
            load_main_list();
        }
    }


}
