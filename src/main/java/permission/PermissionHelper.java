/*
 * Checks a permission against this process's own pid and uid, so the answer concerns this app even
 * while a binder call is being handled for another.
 */
package permission;

import android.content.Context;
import android.os.Process;

public final class PermissionHelper {
    private PermissionHelper() {
    }

    /**
     * PackageManager.PERMISSION_GRANTED (0) when this process holds the permission, else
     * PERMISSION_DENIED.
     */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
