/*
 * Declares two Retrofit POST calls. postFeed sends a multipart body in which each params entry
 * becomes one part. sendEmail sends the given fields form-encoded. Both add the caller's header
 * map, and each returns a Call that must be executed or enqueued before any request is made.
 */
package pitb.gov.labore.ralbevia.networkretrofit;

import app.network.retrofit.model.ApiDataResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface ApiService {

    /**
     * The relative path is resolved against the base URL of the Retrofit instance that creates
     * this service.
     */
    @Multipart
    @POST("feedPost/")
    Call<ApiDataResponse> postFeed(@HeaderMap Map<String , String> header, @PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("sendemail/")
    Call<ApiDataResponse> sendEmail(@HeaderMap Map<String , String> headers, @FieldMap Map<String, String> value);
}
