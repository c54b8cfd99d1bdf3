/*
 * Serves category listings and per-category pages from a remote API through a client interface
 * that HttpHelper builds from Retrofit annotations, shared as one lazily created instance. Both
 * public methods just forward their arguments to that client and return its HttpCall; nothing here
 * runs a request.
 */
package com.welmelix.nokat.remote.category;

import com.welmelix.nokat.network.HttpCall;
import com.welmelix.nokat.network.HttpHelper;
import com.welmelix.nokat.remote.model.BaseWrapper;
import com.welmelix.nokat.remote.model.Data;
import com.welmelix.nokat.remote.model.Images;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class CategoryRemoteDao implements IRemoteCategoryDao {
    private CategoryClient categoryClient;
    private static CategoryRemoteDao instance;

    /**
     * With getCategoryById(3, 2), the request path becomes categories/3?page=2, relative to
     * whatever base URL HttpHelper uses.
     */
    private interface CategoryClient {

        @GET("categories")
        HttpCall<BaseWrapper<List<Data>>> getAllCategories(@Query("name") String name);

        @GET("categories/{id}")
        HttpCall<BaseWrapper<List<Images>>> getCategoryById(@Path("id") int id ,@Query("page") int page);
    }


    public CategoryRemoteDao() {
         this.categoryClient = HttpHelper.getInstance().create(CategoryClient.class);

    }

    public static synchronized CategoryRemoteDao getInstance() {
        if (instance == null) {
            instance = new CategoryRemoteDao();
        }
        return instance;
    }

    @Override
    public HttpCall<BaseWrapper<List<Data>>> getAllCategories(@Query("name") String name) {
        // A null name leaves the name query parameter out of the request.
        return categoryClient.getAllCategories(name);
    }

    @Override
    public HttpCall<BaseWrapper<List<Images>>> getCategoryById(@Path("id") int id, @Query("page") int page) {
        return categoryClient.getCategoryById(id ,page);

    }
}
