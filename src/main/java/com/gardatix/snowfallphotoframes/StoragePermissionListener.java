/*
 * Callback for a storage permission request made from Home. Once permission is granted, it checks
 * whether the portrait or landscape pictures folder holds any file and opens FilesScreen in both
 * cases. When files exist it goes through Global.launchActivity with true and false; when both
 * folders are empty it uses a plain startActivity. A denial shows a short toast, while a permanent
 * denial and individual grants have no visible effect.
 */
package com.gardatix.snowfallphotoframes;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import c.c.a.PermissionHelper;

import java.io.File;

class StoragePermissionListener implements PermissionHelper.PermissionCallback{
    final Home home;

    StoragePermissionListener(Home home) {
        this.home = home;
    }

    @Override
    public void onIndividualPermissionGranted(String[] grantedPermission) {
        String in =  "onIndividualPermissionGranted() called with: grantedPermission = [" + TextUtils.join(",", grantedPermission) + "]";

    }

    @Override
    public void onPermissionGranted() {

        boolean hasFilesP;
        boolean hasFilesL;

        // The path is built the same way as in PortraitFilesFragment, so this check sees the
        // folder that grid lists.
        File directory = new File(
                Environment
                        .getExternalStorageDirectory()
                        + File.separator
                        + Environment.DIRECTORY_PICTURES
                        + File.separator+ home.getString(R.string.path_name_portrait));

        // listFiles gives null when the path is not a directory or can't be read. Either counts
        // as having no files.
        File[] filesP = directory.listFiles();
        hasFilesP = filesP != null && filesP.length > 0;
        File directory2 = new File(
                Environment
                        .getExternalStorageDirectory()
                        + File.separator
                        + Environment.DIRECTORY_PICTURES
                        + File.separator+ home.getString(R.string.path_name_landscape));

        File[] filesL = directory2.listFiles();
        hasFilesL = filesL != null && filesL.length > 0;

        // One entry in either folder is enough; for example, 0 portrait and 2 landscape files take
        // the Global route.
        if (hasFilesP || hasFilesL) { //There are saved files

            ((Global) home.getApplication()).launchActivity(
                    home,
                    new Intent(home.getApplicationContext(),
                            FilesScreen.class), true, false);
        } else {//There are no saved files
            home.startActivity(new Intent(home.getApplicationContext(),
                    FilesScreen.class));
        }
    }

    @Override
    public void onPermissionDenied() {
        // The message is fixed English text, not looked up through LocalizedResources.
        Toast.makeText(home.getApplicationContext(), "Storage Access Permission is Required", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionDeniedPermanently() {

    }
}
