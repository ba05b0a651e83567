/*
 * Builds a new Retrofit ApiService on each getService call, using the configured base URL and Gson
 * to convert request and reply bodies.
 */
package app.network.retrofit;

import app.config.ApiConfig;
import pitb.gov.labore.ralbevia.networkretrofit.ApiService;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public ApiService getService() {
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
