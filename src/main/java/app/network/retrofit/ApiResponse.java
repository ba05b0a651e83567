package app.network.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of the backend's replies. code is the request code the callback was given, not a
 * field of the reply.
 */
public class ApiResponse {

    public transient int code;
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
