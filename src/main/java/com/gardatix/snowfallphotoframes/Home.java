/*
 * The launcher screen. The frames button opens the frame lists through Global.launchActivity with
 * finish false, so Home stays on the back stack. The files button hands both storage permissions
 * to a PermissionHelper together with a StoragePermissionListener, and the permission results are
 * passed on to that helper.
 */
package com.gardatix.snowfallphotoframes;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import c.c.a.PermissionHelper;

import com.gardatix.snowfallphotoframes.frames.FramesTypeList;

/**
 * The launcher: one button opens the frames, the other the saved pictures once storage access is
 * granted.
 */
public class Home extends Activity {
    PermissionHelper storagePermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        findViewById(R.id.btnFrames).setOnClickListener(v -> ((Global) getApplication())
                .launchActivity(this, new Intent(this, FramesTypeList.class), true, false));
        findViewById(R.id.btnFiles).setOnClickListener(v -> {
            // A new helper is made on every tap, so the results always reach the one that made the
            // latest request.
            storagePermission = new PermissionHelper(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, new StoragePermissionListener(this));
            storagePermission.request();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Null until the files button has been tapped on this instance; results that arrive before
        // then are not forwarded.
        if (storagePermission != null) {
            storagePermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
