package com.melremex.app.utils;

public class Constants {

	public static final String KEY_INTENT_EVENT = "custom-event";
    public static final String KEY_EMMITER_ACTION = "emmiterAction";
    public static String NOTIFICATION_TYPE_KEY = "type";	//key para el type de notificacion
    public static String NOTIFICATION_TITLE_KEY = "title";	//key envio texto de notificacion
    public static String NOTIFICATION_ID_KEY= "id";
    /**
     * Holds the same string as Preferences.NOTIFICATION_SHOULD_OPEN_MESSAGES; the two should stay
     * equal.
     */
    public static String NOTIFICATION_SHOULD_OPEN_MESSAGES = "shouldOpenMessages";
    public final static String PUSH_TYPE_BROADCAST = "broadcast";

}
