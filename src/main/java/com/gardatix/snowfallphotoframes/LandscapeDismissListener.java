/*
 * Click handler that dismisses its AlertDialog and does nothing else; it holds the landscape
 * viewer activity next to the dialog.
 */
package com.gardatix.snowfallphotoframes;

import android.app.AlertDialog;
import android.view.View;

class LandscapeDismissListener implements View.OnClickListener {
    final FullImageViewLandscape activity;
    final AlertDialog dialog;

    LandscapeDismissListener(FullImageViewLandscape activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        dialog.dismiss();
    }
}
