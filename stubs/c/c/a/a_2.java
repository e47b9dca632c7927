/*
 * Stand-in for the shrunk runtime-permission helper the app was built against: a() asks the
 * activity for the permissions not yet granted, b(...) takes the activity's
 * onRequestPermissionsResult and tells the callback.
 */
package c.c.a;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static final int REQUEST_CODE = 7;

    private final Activity activity;
    private final String[] permissions;
    private final a_3 callback;

    public a_2(Activity activity, String[] permissions, a_3 callback) {
        this.activity = activity;
        this.permissions = permissions;
        this.callback = callback;
    }

    /** Asks for the permissions not granted yet; when all already are, tells the callback at once. */
    public void a() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.b();
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /** The activity's onRequestPermissionsResult. */
    public void b(int requestCode, String[] requested, int[] grantResults) {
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
            callback.a(granted.toArray(new String[0]));
        }
        if (granted.size() == grantResults.length) {
            callback.b();
        } else if (askAgain) {
            callback.c();
        } else {
            callback.d();
        }
    }

    /** The callback: a some granted, b all granted, c refused, d refused for good. */
    public interface a_3 {
        void a(String[] grantedPermission);

        void b();

        void c();

        void d();
    }
}
