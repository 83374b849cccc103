package stark.common.basic.retrofit;

import androidx.annotation.Nullable;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit with Gson and RxJava 2 calls. When the system property stk.api.origin is set (e.g.
 * http://127.0.0.1:8080), every request goes to that origin, path and query kept.
 */
public abstract class BaseApi {

    private static final String ORIGIN_PROPERTY = "stk.api.origin";

    /** The client to use, or null for the default one. */
    @Nullable
    public abstract OkHttpClient setClient();

    public Retrofit initRetrofit(String baseUrl) {
        OkHttpClient client = setClient();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(withOrigin(client == null ? new OkHttpClient() : client))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** The client, sending its requests to stk.api.origin when that is set. */
    public static OkHttpClient withOrigin(OkHttpClient client) {
        return client.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl origin = HttpUrl.parse(System.getProperty(ORIGIN_PROPERTY, ""));
            if (origin != null) {
                HttpUrl url = request.url().newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }).build();
    }
}
