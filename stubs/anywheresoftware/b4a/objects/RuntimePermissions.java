// Stand-in of B4A's RuntimePermissions: asks for a permission and raises
// Activity_PermissionResult(Permission, Result) on the module. Not B4A's code.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public static final String PERMISSION_CALL_PHONE = android.Manifest.permission.CALL_PHONE;
    public static final String PERMISSION_ACCESS_FINE_LOCATION = android.Manifest.permission.ACCESS_FINE_LOCATION;

    /** Raises the result at once when granted, else asks the current activity, whose result raises it. */
    public void CheckAndRequest(BA ba, String permission) {
        BA a = ba.getActivityBA();
        if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED || a == null) {
            boolean granted = BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
                    new Object[] {permission, granted});
            return;
        }
        a.activity.requestPermissions(new String[] {permission}, 1);
    }

    /** The app's own folder on external storage (created when missing). */
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File f = new java.io.File(BA.applicationContext.getExternalFilesDir(null), subFolder);
        f.mkdirs();
        return f.getPath();
    }
}
