/*
 * Contract for fetching categories remotely, implemented by CategoryRemoteDao. Each method returns
 * an HttpCall wrapping a BaseWrapper list, and the by-id method also takes a page number.
 */
package com.welmelix.nokat.remote.category;

import com.welmelix.nokat.network.HttpCall;
import com.welmelix.nokat.remote.model.BaseWrapper;
import com.welmelix.nokat.remote.model.Data;
import com.welmelix.nokat.remote.model.Images;

import java.util.List;

import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IRemoteCategoryDao {

    HttpCall<BaseWrapper<List<Data>>> getAllCategories(@Query("name") String name);

    HttpCall<BaseWrapper<List<Images>>> getCategoryById(@Path("id") int id ,@Query("page") int page);

}
