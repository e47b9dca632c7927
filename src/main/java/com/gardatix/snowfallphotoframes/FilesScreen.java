/*
 * Gives the tab screen its two saved-picture grids, building a new landscape or portrait files
 * fragment every time a tab is asked for.
 */
package com.gardatix.snowfallphotoframes;

import android.app.Fragment;

/**
 * The saved pictures: the portrait grid first, a button for each of the two grids.
 */
public class FilesScreen extends TabsActivity {

    @Override
    protected Fragment tab(boolean landscape) {
        return landscape ? new LandscapeFilesFragment() : new PortraitFilesFragment();
    }
}
