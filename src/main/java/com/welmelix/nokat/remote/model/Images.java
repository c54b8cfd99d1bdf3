package com.welmelix.nokat.remote.model;

/**
 * One picture of a category: its link, and when it was added, in seconds since the epoch.
 */
public class Images {
    private String path;
    private Long created_at_timestamp;

    public String getPath() {
        return path;
    }

    public Long getCreated_at_timestamp() {
        return created_at_timestamp;
    }
}
