/*
 * Sets the image on the portrait viewer's current page as the device wallpaper. It decodes the
 * file with BitmapFactory and hands the bitmap to WallpaperManager.setBitmap. On success the
 * dialog closes and a localized toast is shown.
 */
package com.gardatix.snowfallphotoframes;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

class PortraitWallpaperListener implements View.OnClickListener {
    final FullImageView activity;
    final AlertDialog dialog;

    PortraitWallpaperListener(FullImageView activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {

        try {
            WallpaperManager wallpaperManager = WallpaperManager
                    .getInstance(activity.getApplicationContext());
            Bitmap bitmap = BitmapFactory.decodeFile(activity.imagePaths.get(activity.pager
                    .getCurrentItem()));
            try {
                wallpaperManager.setBitmap(bitmap);
                dialog.dismiss();
                Toast.makeText(activity, activity.localizer.getString(R.string.set_wallpaper),
                        Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(activity, "Setting WallPaper Failed!!",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Other exceptions, such as a bad page index, are handed to the activity's failure
            // handler.
            activity.onWallpaperFailed();
        }
    }
}
