// Stand-in for Play services' GoogleApiClient (com.google.android.gms.common.api): its connection callbacks.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public abstract class GoogleApiClient {

    /** Connected (hint bundle) and suspended (cause). */
    public interface ConnectionCallbacks {
        void onConnected(android.os.Bundle hint);

        void onConnectionSuspended(int cause);
    }

    /** Connection failed. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
