/*
 * Adapts Retrofit's callback to ResponseListener. A reply whose parsed body is non-null is tagged
 * with the request code and passed to onSuccess. A null body or a transport failure becomes a
 * made-up ApiResponse from error(), with status "error" and the same code.
 */
package app.network.retrofit;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a reply with a body to onSuccess and any failure to onError, both tagged with code.
 */
public class RetrofitCallback<T extends ApiResponse> implements Callback<T> {

    public ResponseListener listener;
    public int code;
    public Context context;

    public RetrofitCallback(ResponseListener listener, int code, Context context) {
        this.listener = listener;
        this.code = code;
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (body != null) {
            body.code = code;
            listener.onSuccess(body);
        } else {
            // Retrofit leaves the body null for non-2xx replies, so the message reads like "404
            // Not Found".
            listener.onError(error(response.code() + " " + response.message()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        listener.onError(error(t.getMessage()));
    }

    public ApiResponse error(String message) {
        ApiResponse response = new ApiResponse();
        response.code = code;
        response.status = "error";
        response.message = message;
        return response;
    }
}
