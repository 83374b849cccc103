/*
 * Builds the one Retrofit service the app calls. Java creates the client and the service the first
 * time ServiceHolder is used. No custom OkHttpClient is supplied, because setClient returns null.
 */
package flc.ast.api;

import okhttp3.OkHttpClient;

import stark.common.basic.retrofit.BaseApi;

public class ApiClient extends BaseApi {

    public static class ServiceHolder {
        public static ApiClient api;
        public static final ApiService service = (ServiceHolder.api = new ApiClient()).initRetrofit(ApiService.BASE_URL).create(ApiService.class);
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }
}
