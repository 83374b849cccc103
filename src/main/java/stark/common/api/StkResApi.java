package stark.common.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import stark.common.base.ResultCallback;
import stark.common.basic.retrofit.BaseApi;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

/**
 * Client of the maker's resource server. Answers are {code, message, data}, code 0 for success;
 * callbacks run on the main thread, and not at all once their owner is destroyed.
 */
public class StkResApi {

    private static final String SEARCH_URL = "http://res-api.example/api/resource/search";
    private static final Gson GSON = new Gson();
    private static final Map<String, JsonElement> sCache = new HashMap<>();

    interface Service {
        @GET
        Observable<JsonObject> get(@Url String url, @QueryMap Map<String, String> params);
    }

    private static final Service SERVICE = new BaseApi() {
        @Override
        public OkHttpClient setClient() {
            return null;
        }
    }.initRetrofit("http://res-api.example/").create(Service.class);

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    /** A tag's resources; with cache, a page loaded before is answered from memory. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params, boolean cache, ResultCallback<List<StkResBean>> callback) {
        request(owner, url, params, cache, new TypeToken<List<StkResBean>>() {}.getType(), callback);
    }

    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, String> params, ResultCallback<List<StkTagResBean>> callback) {
        request(owner, url, params, false, new TypeToken<List<StkTagResBean>>() {}.getType(), callback);
    }

    /** Resources whose names hold the keyword. */
    public static void searchResourceList(LifecycleOwner owner, String keyword, int page, int pageSize, ResultCallback<List<StkResBean>> callback) {
        Map<String, String> params = createParamMap(page, pageSize);
        params.put("keyword", keyword);
        request(owner, SEARCH_URL, params, false, new TypeToken<List<StkResBean>>() {}.getType(), callback);
    }

    private static <T> void request(LifecycleOwner owner, String url, Map<String, String> params, boolean cache, Type type, ResultCallback<T> callback) {
        String key = url + params;
        JsonElement cached = cache ? sCache.get(key) : null;
        Observable<JsonObject> answer = cached != null ? Observable.just(envelope(cached)) : SERVICE.get(url, params);
        answer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ret -> {
                    if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                        return;
                    }
                    if (ret.get("code").getAsInt() == 0) {
                        if (cache) {
                            sCache.put(key, ret.get("data"));
                        }
                        callback.onResult(true, "", GSON.fromJson(ret.get("data"), type));
                    } else {
                        callback.onResult(false, ret.get("message").getAsString(), null);
                    }
                }, e -> {
                    if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        callback.onResult(false, String.valueOf(e.getMessage()), null);
                    }
                });
    }

    private static JsonObject envelope(JsonElement data) {
        JsonObject ret = new JsonObject();
        ret.addProperty("code", 0);
        ret.add("data", data);
        return ret;
    }
}
