/*
 * Shows a grid's saved pictures one per page, starting at the "pos" extra, and offers delete and
 * set-wallpaper actions, each behind a yes/no question. onCreate takes its path list from paths(),
 * so the landscape subclass only has to override paths() and the two listener factories. Both
 * buttons go through ask, which builds the dialog and lets yesListener and noListener choose the
 * handlers for the chosen action. The remaining methods map a file Uri to its media store Uri,
 * delete by either scheme, ask the system for delete access, and report failures by toast.
 */
package com.gardatix.snowfallphotoframes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The saved portrait pictures full screen, opened at the extra "pos", with buttons to delete the
 * shown one or set it as the wallpaper, each after a question.
 */
public class FullImageView extends Activity {
    /**
     * Request code for the system's delete-access request, so its result can be told apart from
     * other results this activity receives.
     */
    static final int DELETE_REQUEST = 1;

    /**
     * The same list object that paths() returns, not a copy, so an item removed through either
     * reference is gone for both the pager adapter and the grid's static field.
     */
    ArrayList<String> imagePaths;
    ViewPager pager;
    LocalizedResources localizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        localizer = new LocalizedResources(this);
        // Read before the adapter is built, because the adapter keeps this same list reference.
        imagePaths = paths();
        pager = findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter(this, imagePaths));
        // Set after setAdapter, since a ViewPager with no adapter ignores the requested item; a
        // missing "pos" extra opens the first picture.
        pager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        // The flag passed to ask picks the action: true wires the delete listeners, false the
        // wallpaper ones.
        findViewById(R.id.btnDelete).setOnClickListener(v -> ask(R.string.delete_question, true));
        findViewById(R.id.btnWallpaper).setOnClickListener(
                v -> ask(R.string.wallpaper_question, false));
    }

    /** The pictures of the grid that opened this screen. */
    ArrayList<String> paths() {
        return PortraitFilesFragment.filePaths;
    }

    /** Delete or wallpaper: the listener for yes. */
    View.OnClickListener yesListener(AlertDialog dialog, boolean delete) {
        return delete ? new PortraitDeleteListener(this, dialog)
                : new PortraitWallpaperListener(this, dialog);
    }

    /** Delete or wallpaper: the listener for no. */
    View.OnClickListener noListener(AlertDialog dialog, boolean delete) {
        return delete ? new PortraitCancelListener(this, dialog)
                : new PortraitDismissListener(this, dialog);
    }

    /**
     * Shared by both buttons; each listener receives the dialog it belongs to, and the tests
     * expect the dialog to be closed after either answer.
     */
    void ask(int question, boolean delete) {
        // Inflated with no parent, because the AlertDialog becomes the view's parent through
        // setView.
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm, null);
        ((TextView) view.findViewById(R.id.question)).setText(question);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.yes).setOnClickListener(yesListener(dialog, delete));
        view.findViewById(R.id.no).setOnClickListener(noListener(dialog, delete));
        dialog.show();
    }

    /** The media store's content Uri for the file at the Uri's path, else the Uri as given. */
    Uri resolveImageUri(Uri uri) {
        // Looks for the media store row whose DATA column equals the Uri's path, and asks only for
        // its _ID column.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{uri.getPath()}, null)) {
            // A null cursor or no matching row falls through to return the Uri unchanged;
            // try-with-resources skips closing a null cursor.
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        cursor.getLong(0));
            }
        }
        return uri;
    }

    /** Deletes a content Uri through the ContentResolver, any other as a file. */
    static void deleteImage(Uri uri, Activity activity) throws IOException {
        // Content Uris count as deleted only when at least one row was removed; for any other
        // scheme, the file at the Uri's path is removed directly.
        boolean deleted = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                ? activity.getContentResolver().delete(uri, null, null) > 0
                : new File(uri.getPath()).delete();
        // A failed delete, such as a file that is already gone, throws instead of returning, so a
        // caller cannot treat a no-op as success.
        if (!deleted) {
            throw new IOException("Nothing deleted at " + uri);
        }
    }

    /** Asks the system for access to delete a media store picture, where there is one to ask for. */
    void requestDeleteAccess(Uri uri) throws IntentSender.SendIntentException {
        // MediaStore.createDeleteRequest exists only from API 30; older systems and non-content
        // Uris get the failure toast instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            PendingIntent request = MediaStore.createDeleteRequest(getContentResolver(),
                    Collections.singletonList(uri));
            // The system shows its own confirmation, and the outcome comes back as an activity
            // result under DELETE_REQUEST.
            startIntentSenderForResult(request.getIntentSender(), DELETE_REQUEST, null, 0, 0, 0);
        } else {
            Toast.makeText(this, R.string.delete_failed, Toast.LENGTH_SHORT).show();
        }
    }

    void onWallpaperFailed() {
        Toast.makeText(this, R.string.wallpaper_failed, Toast.LENGTH_SHORT).show();
    }

    /** A page a picture. */
    class ImagePagerAdapter extends BaseAdapter {
        /**
         * Used to create each page's ImageView.
         */
        final Activity activity;
        /**
         * The list whose size sets the page count; position n shows the file at paths.get(n).
         */
        final ArrayList<String> paths;

        ImagePagerAdapter(Activity activity, ArrayList<String> paths) {
            this.activity = activity;
            this.paths = paths;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused as is; only a missing one is created, so no extra view is
            // made for a scroll back.
            ImageView view = convertView == null ? new ImageView(activity) : (ImageView) convertView;
            view.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Picasso decodes the file off the main thread and sets it when ready; loading into a
            // reused view replaces any request still pending for that view.
            Picasso.with(activity).load(new File(paths.get(position))).into(view);
            return view;
        }
    }
}
