/*
 * A lazily made singleton that holds one pending callback. checkPermissions stores the callback
 * and answers at once when every permission is already granted; otherwise it requests only the
 * missing ones under REQUEST_CODE. The host activity must pass its results to
 * onRequestPermissionsResult to finish the request. A new check replaces any callback still
 * waiting.
 */
package cn.i5.bb.birthday.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and tells the one result callback waiting for them.
 */
public class PermissionsUtils {

    private static final int REQUEST_CODE = 100;

    private static PermissionsUtils instance;

    private IPermissionsResult permissionsResult;

    public static PermissionsUtils getInstance() {
        if (instance == null) {
            instance = new PermissionsUtils();
        }
        return instance;
    }

    public void checkPermissions(Activity activity, String[] permissions, IPermissionsResult permissionsResult) {
        this.permissionsResult = permissionsResult;
        if (activity == null) {
            permissionsResult.forbidPermissions();
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            permissionsResult.passPermissions();
        } else {
            // Only permissions not yet granted are requested. For example, if coarse location is
            // held and fine is not, only fine is asked for.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || permissionsResult == null) {
            return;
        }
        IPermissionsResult result = permissionsResult;
        // The callback is cleared before dispatch, so a request is answered once, and a callback
        // that starts another check can store its own.
        permissionsResult = null;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                result.forbidPermissions();
                return;
            }
        }
        // An empty grantResults, which the platform sends when a request is interrupted, counts as
        // a denial.
        if (grantResults.length == 0) {
            result.forbidPermissions();
        } else {
            result.passPermissions();
        }
    }

    public interface IPermissionsResult {
        void passPermissions();

        void forbidPermissions();
    }
}
