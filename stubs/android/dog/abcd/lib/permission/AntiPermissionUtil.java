// Stand-in for the dog.abcd "Anti" utilities (not served here): only the members this app calls.
package dog.abcd.lib.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system for the permissions not yet granted; the activity forwards the answer through
 * handlePermission(). When all are already granted the listener is told at once.
 */
public class AntiPermissionUtil {

    private static final int REQUEST_CODE = 0x0A17;
    private static final AntiPermissionUtil INSTANCE = new AntiPermissionUtil();

    private Activity activity;
    private AntiPermissionListener listener;
    private final List<String> alreadyGranted = new ArrayList<>();

    public static AntiPermissionUtil getInstance() {
        return INSTANCE;
    }

    public void requestPermission(Activity activity, AntiPermissionListener listener, String... permissions) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionRequestFinish(granted.toArray(new String[0]), new String[0], new String[0]);
            return;
        }
        this.activity = activity;
        this.listener = listener;
        alreadyGranted.clear();
        alreadyGranted.addAll(granted);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void handlePermission(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        List<String> granted = new ArrayList<>(alreadyGranted);
        List<String> denied = new ArrayList<>();
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                denied.add(permissions[i]);
            } else {
                refused.add(permissions[i]);
            }
        }
        AntiPermissionListener done = listener;
        listener = null;
        activity = null;
        done.onPermissionRequestFinish(granted.toArray(new String[0]), denied.toArray(new String[0]),
                refused.toArray(new String[0]));
    }

    /** Opens this app's page in the system settings. */
    public static void toPermissionSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
