/*
 * Receives each finished request's reply, split into success and error.
 */
package app.network.retrofit;

public interface ResponseListener {

    void onSuccess(ApiResponse response);

    void onError(ApiResponse response);
}
