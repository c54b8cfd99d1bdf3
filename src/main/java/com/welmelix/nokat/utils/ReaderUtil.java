package com.welmelix.nokat.utils;

import android.content.Context;

import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

/**
 * Reads raw resources as text.
 */
public class ReaderUtil {

    /**
     * The whole raw resource rawId as UTF-8 text.
     */
    public static String getResponse(int rawId, Context context) {
        try (BufferedSource source = Okio.buffer(Okio.source(context.getResources().openRawResource(rawId)))) {
            return source.readUtf8();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read raw resource " + rawId, e);
        }
    }
}
