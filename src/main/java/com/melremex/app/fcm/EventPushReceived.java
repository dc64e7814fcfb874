package com.melremex.app.fcm;

import java.util.Map;

/**
 * pushMapParams is not set by the constructor and stays null until assigned.
 */
public class EventPushReceived {
    public String title;
    public String id;
    public Map<String, String> pushMapParams;

    public EventPushReceived(String title, String id) {
        this.title = title;
        this.id = id;
    }
}
