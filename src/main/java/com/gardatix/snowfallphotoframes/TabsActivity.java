/*
 * Base for the frames and files screens. A subclass supplies only tab(), and this class puts a new
 * fragment into R.id.container for whichever button is pressed. Every onCreate, including one
 * after a recreation, starts on the portrait fragment.
 */
package com.gardatix.snowfallphotoframes;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * A screen of two lists, the portrait one first, with a button for each.
 */
public abstract class TabsActivity extends Activity {

    /** A new fragment for the landscape list, or for the portrait one. */
    protected abstract Fragment tab(boolean landscape);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        show(tab(false));
        findViewById(R.id.btnPortrait).setOnClickListener(v -> show(tab(false)));
        findViewById(R.id.btnLandscape).setOnClickListener(v -> show(tab(true)));
    }

    void show(Fragment fragment) {
        // replace drops whatever fragment was shown before; commit only queues the change, which
        // is why the tests idle the main looper after a tab click.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
