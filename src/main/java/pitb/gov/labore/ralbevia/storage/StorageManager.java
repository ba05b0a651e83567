/*
 * Sends the app's HTTP requests through OkHttp with a disk cache and routes every result back
 * through deliver. create builds the client with a Cache under cacheDir/root/name. get adds the
 * API-KEY header and the base URL, then calls request, which builds the call and enqueues it on
 * OkHttp's threads. Failures, replies and start errors caught here all go to deliver. deliver
 * posts to the main looper and calls onObject with a parsed JSON object, or onString with the raw
 * text.
 */
package pitb.gov.labore.ralbevia.storage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import app.config.ApiConfig;
import app.network.callback.ResponseCallback;
import app.network.model.NameValue;
import app.network.model.ParamList;
import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs the app's JSON requests off the main thread, with an on-disk response cache, and calls
 * back on the main thread.
 */
public class StorageManager {

    public static final String STORAGE_ROOT = "storage";
    public static final String STORAGE_NAME = "responses";
    /**
     * The cap is 10 × 1024 × 1024 = 10,485,760 bytes of cached responses.
     */
    public static final long CACHE_SIZE = 10 * 1024 * 1024;

    public final OkHttpClient client;
    /**
     * Bound to the main looper, so every callback posted through deliver runs on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public StorageManager(OkHttpClient client) {
        this.client = client;
    }

    public static StorageManager create(Context context, String root, String name) {
        File dir = new File(new File(context.getCacheDir(), root), name);
        return new StorageManager(new OkHttpClient.Builder().cache(new Cache(dir, CACHE_SIZE)).build());
    }

    /**
     * body, when given, is sent as JSON; headers may be null.
     */
    public void request(final ResponseCallback callback, String url, String method, String body, ParamList headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (NameValue header : headers.getItems()) {
                // header() replaces any earlier value with the same name, so for repeated names in
                // the list the last one wins.
                builder.header(header.name, header.value);
            }
        }
        // A null body is needed for GET, because OkHttp's builder rejects a GET that carries a
        // request body.
        RequestBody requestBody = body == null ? null : RequestBody.create(MediaType.parse("application/json"), body);
        // Upper-casing lets callers pass "get" or "post", since OkHttp checks method names as
        // given.
        builder.method(method.toUpperCase(), requestBody);
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage can be null, and String.valueOf turns that into the text "null"
                // rather than passing null on.
                deliver(callback, null, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into memory as text; a missing body becomes the empty
                // string.
                String text = response.body() == null ? "" : response.body().string();
                JSONObject json = null;
                // Non-2xx replies are never parsed, so an error status with a JSON body still
                // reaches onString with that body.
                if (response.isSuccessful()) {
                    try {
                        // Text that is not a JSON object, such as an array or HTML, fails here and
                        // goes to onString.
                        json = new JSONObject(text);
                    } catch (JSONException e) {
                        json = null;
                    }
                }
                deliver(callback, json, text);
            }
        });
    }

    /**
     * GETs apiBaseUrl + path with the API key; a request that cannot start goes to onString too.
     */
    public void get(ResponseCallback callback, String path) {
        ParamList headers = new ParamList();
        headers.getItems().add(new NameValue("API-KEY", ApiConfig.apiKey));
        try {
            request(callback, ApiConfig.apiBaseUrl + path, "GET", null, headers);
        } catch (IOException e) {
            // The failure is posted like any other, so callers see it on the main thread after get
            // has returned.
            deliver(callback, null, String.valueOf(e.getMessage()));
        }
    }

    public void deliver(final ResponseCallback callback, final JSONObject json, final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // onObject is chosen only for a successful reply whose text parsed as a JSON
                // object.
                if (json != null) {
                    callback.onObject(json);
                } else {
                    callback.onString(text);
                }
            }
        });
    }
}
