package com.welmelix.nokat.network;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A request made by a Retrofit client of HttpHelper. Nothing is sent until enqueue(); the answer's
 * body, or the failure, arrives on the main thread.
 */
public class HttpCall<T> {
    private final Call<T> call;
    private final Executor callbackExecutor;

    HttpCall(Call<T> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
    }

    /**
     * An answer outside 2xx counts as a failure, with an HttpException holding its code.
     */
    public void enqueue(HttpCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    callbackExecutor.execute(() -> callback.onSuccess(response.body()));
                } else {
                    callbackExecutor.execute(() -> callback.onFailure(new HttpException(response)));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callbackExecutor.execute(() -> callback.onFailure(t));
            }
        });
    }

    public interface HttpCallback<T> {

        void onSuccess(T body);

        void onFailure(Throwable error);
    }
}
