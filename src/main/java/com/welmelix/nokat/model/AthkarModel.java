package com.welmelix.nokat.model;

/**
 * One text-status category of res/raw/maktobeh.json.
 */
public class AthkarModel {
    private String title;

    public String getTitle() {
        return title;
    }
}
