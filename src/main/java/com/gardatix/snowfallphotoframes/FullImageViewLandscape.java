/*
 * The full-screen viewer for the landscape grid. It reads LandscapeFilesFragment's static list and
 * swaps in the landscape yes/no listeners; the "pos" start, the pager and the question dialog all
 * come from FullImageView unchanged.
 */
package com.gardatix.snowfallphotoframes;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

/**
 * The saved landscape pictures full screen, with the landscape listeners.
 */
public class FullImageViewLandscape extends FullImageView {

    /**
     * Called from FullImageView.onCreate, so the pager is built on the landscape list from the
     * start.
     */
    @Override
    ArrayList<String> paths() {
        return LandscapeFilesFragment.filePaths;
    }

    @Override
    View.OnClickListener yesListener(AlertDialog dialog, boolean delete) {
        return delete ? new LandscapeDeleteListener(this, dialog)
                : new LandscapeWallpaperListener(this, dialog);
    }

    @Override
    View.OnClickListener noListener(AlertDialog dialog, boolean delete) {
        return delete ? new LandscapeCancelListener(this, dialog)
                : new LandscapeDismissListener(this, dialog);
    }
}
