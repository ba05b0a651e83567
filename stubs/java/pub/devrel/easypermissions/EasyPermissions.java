// Stand-in for EasyPermissions' helper class: check, request (with rationale) and result dispatch.
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Process;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    /** Receives the split result of a permission request. */
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> granted);

        void onPermissionsDenied(int requestCode, List<String> denied);
    }

    /** True when every permission is granted. */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String p : perms) {
            if (context.checkPermission(p, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Requests the permissions, showing the rationale first when the fragment should show one. */
    public static void requestPermissions(final Fragment fragment, String rationale, final int code, final String... perms) {
        boolean explain = false;
        for (String p : perms) {
            explain |= fragment.shouldShowRequestPermissionRationale(p);
        }
        if (!explain) {
            fragment.requestPermissions(perms, code);
            return;
        }
        new AlertDialog.Builder(fragment.getActivity())
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fragment.requestPermissions(perms, code);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Hands a result to each receiver that is a PermissionCallbacks (granted and denied lists, when not
     * empty) and, when all were granted, runs the receivers' methods marked @AfterPermissionGranted(code).
     */
    public static void onRequestPermissionsResult(int code, String[] perms, int[] results, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int n = 0; n < perms.length; n++) {
            (results[n] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(perms[n]);
        }
        for (Object r : receivers) {
            if (r instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) r).onPermissionsGranted(code, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) r).onPermissionsDenied(code, denied);
                }
            }
            if (granted.isEmpty() || !denied.isEmpty()) {
                continue;
            }
            for (Class<?> c = r.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    AfterPermissionGranted mark = m.getAnnotation(AfterPermissionGranted.class);
                    if (mark != null && mark.value() == code && m.getParameterTypes().length == 0) {
                        try {
                            m.setAccessible(true);
                            m.invoke(r);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }
    }
}
