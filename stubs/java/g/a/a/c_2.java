// Stand-in for a runtime-permissions library's helper: check, request (with rationale) and result dispatch.
package g.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Process;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import a.b.h.a.f_2;

public class c_2 {

    /** Receives the split result of a permission request. */
    public interface c_3 {
        void b(int requestCode, List<String> granted);

        void a(int requestCode, List<String> denied);
    }

    /** True when every permission is granted. */
    public static boolean a(Context context, String... perms) {
        for (String p : perms) {
            if (context.checkPermission(p, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Requests the permissions, showing the rationale first when the fragment should show one. */
    public static void a(final f_2 fragment, String rationale, final int code, final String... perms) {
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
     * Hands a result to each receiver that is a c_3 (granted and denied lists, when not empty) and,
     * when all were granted, runs the receivers' methods marked @a_2(code).
     */
    public static void a(int code, String[] perms, int[] results, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int n = 0; n < perms.length; n++) {
            (results[n] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(perms[n]);
        }
        for (Object r : receivers) {
            if (r instanceof c_3) {
                if (!granted.isEmpty()) {
                    ((c_3) r).b(code, granted);
                }
                if (!denied.isEmpty()) {
                    ((c_3) r).a(code, denied);
                }
            }
            if (granted.isEmpty() || !denied.isEmpty()) {
                continue;
            }
            for (Class<?> c = r.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    a_2 mark = m.getAnnotation(a_2.class);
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
