package com.welmelix.nokat.remote.model;

/**
 * A picture category of the API server.
 */
public class Data {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
