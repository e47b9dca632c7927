/*
 * Drives the saved-pictures path from Home: the storage request, an answer either way, and both
 * grids of FilesScreen. Real JPEG files are written into the folders the editors save to, before
 * the screen opens or while it is paused, so the grids are checked against what is on disk. The
 * helpers here are also used by FullViewTest.
 */
package com.gardatix.snowfallphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import c.c.a.PermissionHelper;

import com.gardatix.snowfallphotoframes.frames.EditTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    /**
     * The two permissions Home requests, in the same order, so the results array can give one
     * answer for each.
     */
    static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** A small JPEG in the folder under Pictures that the string names. */
    static File picture(int folderName, String name) throws IOException {
        // The same folder PortraitEdit.save writes to, so these files are what a saved frame would
        // produce.
        File folder = EditTest.folder(RuntimeEnvironment.getApplication(), folderName);
        folder.mkdirs();
        File file = new File(folder, name);
        // 30 by 20 and blue; FullViewTest checks the wallpaper's width against these 30 pixels.
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Home's saved-files button, storage access already granted. */
    static ActivityController<FilesScreen> openFiles() {
        // Granted before Home starts, so the button click goes straight on to FilesScreen with no
        // permission request to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Home home = HomeTest.startHome();
        home.findViewById(R.id.btnFiles).performClick();
        // Consumes the intent the click started and builds the files screen from it, fully set up.
        return HomeTest.follow(home, FilesScreen.class);
    }

    /** The files screen with the landscape grid shown. */
    static void showLandscape(Activity files) {
        // The button only queues a fragment transaction; idling the main looper runs it, so the
        // landscape grid is in place when this returns.
        files.findViewById(R.id.btnLandscape).performClick();
        shadowOf(files.getMainLooper()).idle();
    }

    static GridView grid(Activity files) {
        // Found in whichever fragment was shown last, so the result depends on the last tab
        // selected.
        return files.findViewById(R.id.grid);
    }

    static TextView emptyText(Activity files) {
        return files.findViewById(R.id.text_empty);
    }

    /** Home asks for storage access; the user answers with the result given for each permission. */
    static Home answerStorageRequest(int result) {
        Home home = HomeTest.startHome();
        home.findViewById(R.id.btnFiles).performClick();
        // Both permissions must be in the one request.
        assertEquals(2, shadowOf(home).getLastRequestedPermission().requestedPermissions.length);
        // Robolectric records the permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(home).getNextStartedActivity().getAction());
        // Feeds the answer back under the helper's request code, the same value for both
        // permissions, for example two PERMISSION_GRANTED entries.
        home.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, STORAGE, new int[]{result, result});
        return home;
    }

    @Test
    public void grantedAccessShowsBothGridsAndPicturesSavedMeanwhile() throws IOException {
        // Written before access is asked for, so the grids must find files that existed before the
        // screen opened.
        picture(R.string.path_name_portrait, "1.jpg");
        picture(R.string.path_name_portrait, "2.jpg");
        picture(R.string.path_name_landscape, "1.jpg");
        Home home = answerStorageRequest(PackageManager.PERMISSION_GRANTED);
        ActivityController<FilesScreen> controller = HomeTest.follow(home, FilesScreen.class);
        FilesScreen files = controller.get();
        // Two portrait pictures fill the grid, so the empty text is hidden.
        assertEquals(2, grid(files).getAdapter().getCount());
        assertEquals(View.GONE, emptyText(files).getVisibility());

        showLandscape(files);
        // One landscape picture, read from a folder separate from the portrait one.
        assertEquals(1, grid(files).getAdapter().getCount());
        // A picture saved while the screen is paused must appear after resume, so the grid rereads
        // its folder on resume and not only when it is created.
        controller.pause();
        picture(R.string.path_name_landscape, "2.jpg");
        controller.resume();
        assertEquals(2, grid(files).getAdapter().getCount());
    }

    @Test
    public void refusedAccessSaysSoAndOpensNothing() {
        // Marks both permissions as ones the app should explain before the refusal is delivered.
        ShadowApplicationPackageManager packageManager =
                Shadow.extract(RuntimeEnvironment.getApplication().getPackageManager());
        for (String permission : STORAGE) {
            packageManager.setShouldShowRequestPermissionRationale(permission, true);
        }
        Home home = answerStorageRequest(PackageManager.PERMISSION_DENIED);
        assertEquals("Storage Access Permission is Required", ShadowToast.getTextOfLatestToast());
        // A refusal leaves Home where it is, with no files screen started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void emptyFoldersSaySoInBothGrids() {
        // No pictures are written, so both folders are missing or empty.
        FilesScreen files = openFiles().get();
        String noFiles = files.getString(R.string.no_saved_files);
        assertEquals(0, grid(files).getAdapter().getCount());
        assertEquals(noFiles, emptyText(files).getText().toString());
        showLandscape(files);
        // In the landscape grid, the empty text must also be visible, not only hold the right
        // words.
        assertEquals(View.VISIBLE, emptyText(files).getVisibility());
        assertEquals(noFiles, emptyText(files).getText().toString());
    }

    @Test
    public void localizedResourcesApplyTheStoredLanguage() {
        Context app = RuntimeEnvironment.getApplication();
        // Stores the language code under the key "code" in "LangPrefs"; commit writes it
        // synchronously, before the constructor reads it.
        app.getSharedPreferences("LangPrefs", Context.MODE_PRIVATE).edit()
                .putString("code", "fr").commit();
        // Building LocalizedResources is enough to change the application's configuration; the
        // instance itself is not kept.
        new LocalizedResources(app);
        assertEquals("fr", app.getResources().getConfiguration().locale.getLanguage());
    }
}
