/*
 * Handles a delete click in the landscape full-image viewer. The pager's current path becomes a
 * content Uri through the activity, and the activity's static deleteImage removes it. The
 * activity's imagePaths is then rebuilt from the landscape pictures folder, and a new pager
 * adapter is set. If any step throws, the same Uri goes to the activity's requestDeleteAccess
 * instead. The listener rewrites the activity's imagePaths and pager adapter directly, so both are
 * shared state with the viewer.
 */
package com.gardatix.snowfallphotoframes;

import android.app.AlertDialog;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

class LandscapeDeleteListener implements View.OnClickListener {
    final FullImageViewLandscape activity;
    final AlertDialog dialog;

    LandscapeDeleteListener(FullImageViewLandscape activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View arg0) {
        // The pager index picks the path, so imagePaths must line up one to one with the pager's
        // pages.
        File file = new File(activity.imagePaths.get(activity.pager.getCurrentItem()));
        Uri uri = activity.resolveImageUri(Uri.parse(file.getAbsolutePath()));

        try {
            FullImageViewLandscape.deleteImage(uri,activity);
            dialog.dismiss();
            // A fresh list replaces the old one, so the adapter built below holds only files still
            // in the folder.
            activity.imagePaths = new ArrayList<String>();
            activity.imagePaths.clear();
            File directory = new File(
                    Environment
                            .getExternalStorageDirectory()
                            + File.separator
                            + Environment.DIRECTORY_PICTURES
                            + File.separator + activity.getString(R.string.path_name_landscape));

            if (directory.isDirectory()) {
                // listFiles gives null when the folder can't be read; the list stays empty.
                File[] files = directory.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        activity.imagePaths.add(files[i].getAbsolutePath());
                    }
                    // When the folder is now empty, it is removed and the viewer closes, because
                    // there is no image left to page through.
                    if (files.length == 0) {
                        directory.delete();
                        activity.finish();
                    }
                }
            }

            activity.pager.setAdapter(activity.new ImagePagerAdapter(activity,
                    activity.imagePaths));
        } catch (Exception e) {
            String s = "====Exception====e============" + e;
            // Deleting failed, so ask for delete access instead
            try {
                // Any exception from the delete-and-rescan steps lands here, not only a permission
                // failure.
                activity.requestDeleteAccess(uri);
            } catch (IntentSender.SendIntentException ex) {
                ex.printStackTrace();
            }
            dialog.dismiss();
        }
    }
}
