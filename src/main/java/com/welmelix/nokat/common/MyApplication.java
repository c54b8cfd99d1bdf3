package com.welmelix.nokat.common;

import android.app.Application;

/**
 * The app's Application, named in the manifest. getInstance() hands its context to the singletons
 * that need one, such as PrefsUtils and HttpHelper.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
