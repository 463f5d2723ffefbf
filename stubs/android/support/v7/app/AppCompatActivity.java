// Stand-in for the support library's AppCompatActivity (no reachable registry serves it):
// the platform Activity plus the one member the app calls, which hands back the platform action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
