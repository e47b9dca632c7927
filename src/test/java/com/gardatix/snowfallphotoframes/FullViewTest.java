/*
 * Opens the full-screen viewers the way a user does, from a tap on a saved-files grid, then
 * answers the delete and wallpaper questions both ways. Native graphics mode gives the JPEGs real
 * pixels, so decoded sizes such as the 30-pixel wallpaper width can be checked.
 */
package com.gardatix.snowfallphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullViewTest {

    /** Saves the pictures, then taps the one at the position in its grid on the files screen. */
    static <T extends FullImageView> T open(Class<T> view, int folderName, int count, int position)
            throws IOException {
        // Files are named 0.jpg, 1.jpg, and so on, one for each of count.
        for (int i = 0; i < count; i++) {
            FilesTest.picture(folderName, i + ".jpg");
        }
        FilesScreen files = FilesTest.openFiles().get();
        // The portrait grid is shown first; only the landscape viewer needs the tab switch.
        if (view == FullImageViewLandscape.class) {
            FilesTest.showLandscape(files);
        }
        GridView grid = FilesTest.grid(files);
        // Clicks a view built straight from the grid's adapter, so an item can be tapped without
        // the grid laying it out.
        grid.getAdapter().getView(position, null, grid).performClick();
        // Fails unless the tap started exactly the viewer class asked for.
        return HomeTest.follow(files, view).get();
    }

    /** Taps the button, then yes or no in the question it asks. */
    static void answer(FullImageView view, int button, boolean yes) {
        view.findViewById(button).performClick();
        // The dialog that ask just showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(yes ? R.id.yes : R.id.no).performClick();
        // Either answer must close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void opensAtTheTappedPictureAndDeletesItOnYes() throws IOException {
        // Three portrait pictures, with the middle one tapped.
        FullImageView view = open(FullImageView.class, R.string.path_name_portrait, 3, 1);
        assertEquals(1, view.pager.getCurrentItem());
        File shown = new File(view.imagePaths.get(1));

        // No leaves the file on disk.
        answer(view, R.id.btnDelete, false);
        assertTrue(shown.exists());
        answer(view, R.id.btnDelete, true);
        assertFalse(shown.exists());
        // The pager's list shrinks from 3 to 2 once the file is gone.
        assertEquals(2, view.pager.getAdapter().getCount());
    }

    @Test
    public void setsTheShownPictureAsWallpaperOnYes() throws IOException {
        FullImageView view = open(FullImageViewLandscape.class, R.string.path_name_landscape, 2, 0);
        WallpaperManager wallpaper = WallpaperManager.getInstance(view);

        answer(view, R.id.btnWallpaper, false);
        // No leaves the system wallpaper unset.
        assertNull(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));
        answer(view, R.id.btnWallpaper, true);
        // The wallpaper is the shown picture, 30 pixels wide as written by FilesTest.picture.
        assertEquals(30, shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertEquals(view.getString(R.string.set_wallpaper), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheLastPictureRemovesTheFolderAndCloses() throws IOException {
        // A single picture, so deleting it empties the folder.
        FullImageView view = open(FullImageViewLandscape.class, R.string.path_name_landscape, 1, 0);
        File folder = new File(view.imagePaths.get(0)).getParentFile();
        answer(view, R.id.btnDelete, true);
        // Deleting the last picture removes the folder itself and closes the viewer.
        assertFalse(folder.exists());
        assertTrue(view.isFinishing());
    }

    @Test
    public void aDeleteThatFailsSaysSo() throws IOException {
        FullImageView view = open(FullImageView.class, R.string.path_name_portrait, 2, 0);
        // The file is removed first, so the yes answer finds nothing left to delete.
        assertTrue(new File(view.imagePaths.get(0)).delete());
        answer(view, R.id.btnDelete, true);
        assertEquals(view.getString(R.string.delete_failed), ShadowToast.getTextOfLatestToast());
        // After a failed delete, the viewer stays open.
        assertFalse(view.isFinishing());
    }
}
