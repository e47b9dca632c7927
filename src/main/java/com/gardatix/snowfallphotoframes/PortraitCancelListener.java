/*
 * Click handler that only dismisses the AlertDialog passed to it; it keeps the portrait viewer
 * activity alongside but takes no other action.
 */
package com.gardatix.snowfallphotoframes;

import android.app.AlertDialog;
import android.view.View;

class PortraitCancelListener implements View.OnClickListener {
    final FullImageView activity;
    final AlertDialog dialog;

    PortraitCancelListener(FullImageView activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        dialog.dismiss();
    }
}
