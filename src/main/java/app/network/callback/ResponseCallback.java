package app.network.callback;

/**
 * Result of a StorageManager request, delivered on the main thread: a JSON object reply goes to
 * onObject (as an org.json.JSONObject), anything else or a failure to onString.
 */
public interface ResponseCallback {

    void onObject(Object data);

    void onString(String data);
}
