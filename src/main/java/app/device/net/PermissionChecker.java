/*
 * Checks runtime permission grants for an array of permission names through ContextCompat, behind
 * a lazily created shared instance. hasAllPermissions needs every grant and hasAnyPermission needs
 * one, and both return false for an empty array.
 */
package app.device.net;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {

    public static PermissionChecker instance = null;

    private PermissionChecker() {
    }

    public static PermissionChecker getInstance() {
        if (instance == null) {
            instance = new PermissionChecker();
        }
        return instance;
    }

    public boolean hasAllPermissions(Context context, String[] permissions) {
        // An empty array returns false rather than the vacuous true, e.g.
        // hasAllPermissions(context, new String[0]) is false.
        if (permissions.length < 1) {
            return false;
        }
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean hasAnyPermission(Context context, String[] permissions) {
        if (permissions.length < 1) {
            return false;
        }
        boolean hasPersission = false;
        // Stops at the first granted permission, so array order only changes how many checks run.
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                hasPersission = true;
                break;
            }
        }
        return hasPersission;
    }
}
