/*
 * Creates one shared instance on the first getInstance call and keeps that call's context; later
 * calls return the same instance and ignore their context argument.
 */
package app.permission;

import android.content.Context;

/**
 * The application's session object, one per process.
 */
public class PermissionManager {

    public static PermissionManager instance;
    public Context context;

    private PermissionManager(Context context) {
        this.context = context;
    }

    public static PermissionManager getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionManager(context);
        }
        return instance;
    }
}
