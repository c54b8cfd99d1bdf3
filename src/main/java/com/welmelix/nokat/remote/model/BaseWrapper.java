package com.welmelix.nokat.remote.model;

/**
 * The API server's answer: its payload sits under "data".
 */
public class BaseWrapper<T> {
    private T data;

    public T getData() {
        return data;
    }
}
