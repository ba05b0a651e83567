/*
 * Adds the reply's "data" field, held as a string, to the common status and message.
 */
package app.network.retrofit.model;

import com.google.gson.annotations.SerializedName;

import app.network.retrofit.ApiResponse;

public class ApiDataResponse extends ApiResponse {

    @SerializedName("data")
    public String data;

    public String getData() {
        return data;
    }
}
