/*
 * Shows the frame chosen in the list, lets the user pick any image through ACTION_GET_CONTENT,
 * composes that image under the frame into framed, and writes framed out on save. The frame is
 * found by drawable name from framePrefix and FramesTypeList.selectedPosition, and the target
 * folder comes from folderName; LandScapeEdit overrides only these two. Picking must come before
 * saving: save refuses while framed is null, and each new pick replaces the previous composition.
 */
package com.gardatix.snowfallphotoframes.frames.portrait;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import com.gardatix.snowfallphotoframes.R;
import com.gardatix.snowfallphotoframes.frames.FramesTypeList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts a photo from the device under the portrait frame tapped in the list and saves the result
 * as a JPEG in Pictures/path_name_portrait.
 */
public class PortraitEdit extends Activity {
    /**
     * Request code for the image picker; onActivityResult ignores results that carry any other
     * code.
     */
    static final int PICK_PHOTO = 1;

    ImageView preview;
    /** The photo drawn under the frame at the frame's size; null until a photo is picked. */
    Bitmap framed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        preview = findViewById(R.id.preview);
        // Shows the bare frame until a photo has been picked.
        preview.setImageResource(frameId());
        findViewById(R.id.btnPick).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO));
        findViewById(R.id.btnSave).setOnClickListener(v -> save());
    }

    /** The name of the frame drawables, numbered from 1. */
    protected String framePrefix() {
        return "p_frame";
    }

    /** The drawable of the tapped frame: position 0 is the prefix with 1. */
    int frameId() {
        // Positions count from 0 and drawable names from 1, so portrait position 4 looks up
        // p_frame5 and landscape position 2 looks up frame3.
        return getResources().getIdentifier(framePrefix() + (FramesTypeList.selectedPosition + 1),
                "drawable", getPackageName());
    }

    /** The folder under Pictures that the saved-files grid reads. */
    protected int folderName() {
        return R.string.path_name_portrait;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request or a result with no data leaves the current
        // composition as it was.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        // A FileNotFoundException from openInputStream lands in the same catch as an image that
        // cannot be decoded, so both show photo_failed.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap photo = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it cannot decode; turning that into an
            // IOException sends it to the toast below.
            if (photo == null) {
                throw new IOException("Not an image: " + data.getData());
            }
            Bitmap frame = BitmapFactory.decodeResource(getResources(), frameId());
            // The output takes the frame's pixel size, so every picture saved for one frame has
            // the same dimensions, whatever photo was picked.
            framed = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(framed);
            // A null source rect means the whole photo, stretched to fill the frame without
            // keeping its aspect: a 40×30 photo under a 300×400 frame is scaled by 7.5 across and
            // about 13.3 down.
            canvas.drawBitmap(photo, null, new Rect(0, 0, frame.getWidth(), frame.getHeight()),
                    null);
            // Drawn second, so the frame covers the photo, which shows only where the frame's
            // pixels are transparent or translucent.
            canvas.drawBitmap(frame, 0, 0, null);
            preview.setImageBitmap(framed);
        } catch (IOException e) {
            Toast.makeText(this, R.string.photo_failed, Toast.LENGTH_SHORT).show();
        }
    }

    void save() {
        // Returning here also means the folder is never created before a photo is picked.
        if (framed == null) {
            Toast.makeText(this, R.string.pick_photo_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // External storage, then Pictures, then the folder name string, the same path that
        // EditTest.folder builds.
        File folder = new File(Environment.getExternalStorageDirectory()
                + File.separator
                + Environment.DIRECTORY_PICTURES
                + File.separator + getString(folderName()));
        // The result is not checked; if the folder is still missing, opening the stream throws and
        // the catch shows save_failed.
        folder.mkdirs();
        // Named by the current time in milliseconds, so a save at millisecond 1234 writes
        // 1234.jpg.
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 95 keeps the JPEG loss small; the saved toast is reached only if the file
            // could be opened.
            framed.compress(Bitmap.CompressFormat.JPEG, 95, out);
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
