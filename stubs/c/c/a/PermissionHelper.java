/*
 * Stand-in for the shrunk runtime-permission helper the app was built against: request() asks the
 * activity for the permissions not yet granted, onRequestPermissionsResult(...) takes the
 * activity's result and tells the callback.
 */
package c.c.a;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    public static final int REQUEST_CODE = 7;

    private final Activity activity;
    private final String[] permissions;
    private final PermissionCallback callback;

    public PermissionHelper(Activity activity, String[] permissions, PermissionCallback callback) {
        this.activity = activity;
        this.permissions = permissions;
        this.callback = callback;
    }

    /** Asks for the permissions not granted yet; when all already are, tells the callback at once. */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /** The activity's onRequestPermissionsResult. */
    public void onRequestPermissionsResult(int requestCode, String[] requested,
            int[] grantResults) {
        if (requestCode != REQUEST_CODE || grantResults.length == 0) {
            return;
        }
        List<String> granted = new ArrayList<>();
        boolean askAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(requested[i]);
            } else {
                askAgain |= activity.shouldShowRequestPermissionRationale(requested[i]);
            }
        }
        if (!granted.isEmpty()) {
            callback.onIndividualPermissionGranted(granted.toArray(new String[0]));
        }
        if (granted.size() == grantResults.length) {
            callback.onPermissionGranted();
        } else if (askAgain) {
            callback.onPermissionDenied();
        } else {
            callback.onPermissionDeniedPermanently();
        }
    }

    /** The callback: some granted, all granted, refused, refused for good. */
    public interface PermissionCallback {
        void onIndividualPermissionGranted(String[] grantedPermission);

        void onPermissionGranted();

        void onPermissionDenied();

        void onPermissionDeniedPermanently();
    }
}
