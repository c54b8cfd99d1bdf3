package com.welmelix.nokat.model;

/**
 * A user under the "Users *2020" node, found by its userToken.
 */
public class User {
    private String userToken;

    public String getUserToken() {
        return userToken;
    }
}
