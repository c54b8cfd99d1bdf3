/*
 * Builds one Retrofit on the first getInstance call; each of its clients' methods returns an
 * HttpCall. HttpCallAdapterFactory wraps each Retrofit Call together with the callback executor,
 * which posts to the main Looper, and the shared Gson decodes the bodies. MyApplication.onCreate
 * must have run before that first call, because the constructor reads the base URL through it.
 */
package com.welmelix.nokat.network;

import android.os.Handler;
import android.os.Looper;

import com.welmelix.nokat.R;
import com.welmelix.nokat.common.MyApplication;
import com.welmelix.nokat.utils.GsonUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit over the API server named by the string api_base_url. Its clients return HttpCall,
 * and answers are delivered on the main Looper.
 */
public class HttpHelper {
    private static HttpHelper instance;
    private Retrofit retrofit;

    private HttpHelper() {
        // This Handler's post becomes Retrofit's callback executor below, and HttpCall gets it
        // back through retrofit.callbackExecutor() to hand answers to the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.getInstance().getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
                .addCallAdapterFactory(new HttpCallAdapterFactory())
                .callbackExecutor(mainHandler::post)
                .build();
    }

    public static synchronized HttpHelper getInstance() {
        if (instance == null) {
            instance = new HttpHelper();
        }
        return instance;
    }

    public <T> T create(Class<T> client) {
        return retrofit.create(client);
    }

    private static class HttpCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit try its other adapters for return types that are not
            // HttpCall.
            if (getRawType(returnType) != HttpCall.class) {
                return null;
            }
            // The body type is HttpCall's type argument: for HttpCall<BaseWrapper<List<Data>>> it
            // is BaseWrapper<List<Data>>, which the Gson converter decodes. The client method must
            // declare that argument for this cast to hold.
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, HttpCall<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public HttpCall<Object> adapt(Call<Object> call) {
                    return new HttpCall<>(call, retrofit.callbackExecutor());
                }
            };
        }
    }
}
