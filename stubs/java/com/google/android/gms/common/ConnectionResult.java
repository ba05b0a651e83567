// Stand-in for Play services' ConnectionResult (com.google.android.gms.common): a connection result.
package com.google.android.gms.common;

public class ConnectionResult {
}
