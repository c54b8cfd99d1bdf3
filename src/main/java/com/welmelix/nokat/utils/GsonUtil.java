/*
 * Holds one Gson, built at class load and shared by HttpHelper's converter.
 */
package com.welmelix.nokat.utils;

import com.google.gson.Gson;

/**
 * The app's one Gson.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
