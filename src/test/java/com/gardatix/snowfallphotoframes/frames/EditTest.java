/*
 * Runs the whole editor path: open a frame from its list, pick a red photo through the picker
 * result, save it, and decode the saved file. The checks compare the saved picture with the frame
 * drawable, so they hold for whatever frames the app ships.
 */
package com.gardatix.snowfallphotoframes.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.gardatix.snowfallphotoframes.HomeTest;
import com.gardatix.snowfallphotoframes.R;
import com.gardatix.snowfallphotoframes.frames.landscape.LandScapeEdit;
import com.gardatix.snowfallphotoframes.frames.portrait.PortraitEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Native graphics mode is needed for real pixel values in compress, decode and getPixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTest {

    /**
     * The same path that PortraitEdit.save builds by concatenation.
     */
    public static File folder(Context context, int name) {
        return new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_PICTURES + File.separator + context.getString(name));
    }

    /** Opens the editor of the frame at the position in the list the button shows. */
    static <T extends PortraitEdit> T openEditor(Class<T> editor, int position, int clickable) {
        FramesTypeList frames = FramesTest.openFrames();
        // The button is chosen by editor class, so LandScapeEdit gets the landscape list.
        frames.findViewById(editor == PortraitEdit.class ? R.id.btnPortrait : R.id.btnLandscape)
                .performClick();
        // Runs the queued fragment transaction before the list is looked up.
        shadowOf(frames.getMainLooper()).idle();
        FramesTest.tap(frames, position, clickable);
        return HomeTest.follow(frames, editor).get();
    }

    static void assertClose(int expected, int actual) {
        // Each channel may differ by up to 11, to allow for JPEG loss: red 255 read back as 248
        // passes, but 240 does not.
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }

    /** Picks a red photo, saves, and reads the one picture in the folder back. */
    static void assertSavesRedPhotoInFrame(PortraitEdit editor, int frame, int folderName)
            throws IOException {
        // A 40 by 30 PNG in a temporary file, with a size unlike any frame's, so stretching is
        // what makes the width check pass.
        File photo = File.createTempFile("red", ".png");
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor.findViewById(R.id.btnPick).performClick();
        // The picker intent the editor started, checked for its action and MIME type.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Delivers the file Uri as the picker's answer, which reaches onActivityResult with the
        // request code the editor used.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));

        editor.findViewById(R.id.btnSave).performClick();

        // Exactly one file is expected, so the target folder must hold nothing from earlier saves.
        File[] saved = folder(editor, folderName).listFiles();
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        Bitmap frameBitmap = BitmapFactory.decodeResource(editor.getResources(), frame);
        // The saved picture takes the frame's width, not the photo's 40 pixels.
        assertEquals(frameBitmap.getWidth(), picture.getWidth());
        // The centre must be the photo's red, so the frame is expected to be see-through there.
        assertClose(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        // A corner pixel must match the frame, showing the frame lies on top of the photo.
        assertClose(frameBitmap.getPixel(2, 2), picture.getPixel(2, 2));
    }

    @Test
    public void savesThePhotoUnderTheChosenFrame() throws IOException {
        // Landscape position 2 must use frame3, and portrait position 0 must use p_frame1; the two
        // folders differ, so each still holds a single file.
        assertSavesRedPhotoInFrame(openEditor(LandScapeEdit.class, 2, R.id.rlMain),
                R.drawable.frame3, R.string.path_name_landscape);
        assertSavesRedPhotoInFrame(openEditor(PortraitEdit.class, 0, R.id.frame),
                R.drawable.p_frame1, R.string.path_name_portrait);
    }

    @Test
    public void saveBeforeAPhotoIsPickedWritesNothing() {
        PortraitEdit editor = openEditor(PortraitEdit.class, 0, R.id.frame);
        editor.findViewById(R.id.btnSave).performClick();
        assertEquals(editor.getString(R.string.pick_photo_first), ShadowToast.getTextOfLatestToast());
        // No folder at all, because save stops before mkdirs.
        assertFalse(folder(editor, R.string.path_name_portrait).exists());
    }
}
