/*
 * Declares the Retrofit GET endpoints under BASE_URL, each keyed by a tag hashid. Each returns an
 * Observable of ApiRet, so callers choose threads with subscribeOn and observeOn.
 */
package flc.ast.api;

import flc.ast.classify.model.ClassifyModel;
import flc.ast.home.model.HomeAllModel;
import flc.ast.home.model.WideScreenModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    String BASE_URL = "https://service.example/api/tag/";

    /**
     * Paged listing. Callers start page at 1, and pageSize is the item count per page.
     */
    @GET("getTagResourceList/")
    Observable<ApiRet<WideScreenModel>> getWideScreenList(@Query("hashid") String hashid, @Query("page") int page,@Query("pageSize") int pageSize);

    @GET("getChildTagResourceList/")
    Observable<ApiRet<List<HomeAllModel>>> getHomeList(@Query("hashid") String hashid);

    @GET("getChildTagList/")
    Observable<ApiRet<List<ClassifyModel>>> getClassifyList(@Query("hashid") String hashid);

}
