package com.melremex.app.model;

/**
 * The user stored by the earlier app version; Preferences fills it from JSON with Gson.
 */
public class User {
    private String token;

    public String getToken() {
        return token;
    }
}
