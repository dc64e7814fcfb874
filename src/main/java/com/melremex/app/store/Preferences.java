/*
 * Keeps app settings in two private SharedPreferences files reached through one lazily created
 * instance: a notifications file holding a counter, an open-messages flag and a module entry, and
 * a user file holding the user as JSON plus login flags. Each method reopens its file, writes
 * through a fresh editor and saves with commit, so the shared settings and editor fields carry
 * nothing between calls. resetUserData clears both files' entries.
 */
package com.melremex.app.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melremex.app.model.User;

public class Preferences {
	/**
	 * Created by the first getInstance call, and only that call's context is kept, so later
	 * contexts are ignored.
	 */
	private static Preferences instance;

	private final Context context;

	private SharedPreferences settings;
	private SharedPreferences.Editor editor;

	public static final String USER_DATA = "USER_DATA";
	public static final String NOTIFICATIONS_FILE = "NOTIFICATIONS_FILE";
	public static final String NOTIFICATION_SHOULD_OPEN_MESSAGES = "shouldOpenMessages";

	public static final String SAVE_USER_DATA = "saveUserData";
	public static final String USER_OBJ= "userObj";
	public static final String NOTIFICATIONS_COUNT= "notificationsCount";
	public static final String NOTIFICATIONS_MODULE_OBJ = "notificationsModuleObj";
	public static final String FIRST_LOGIN = "firstLogin";

	public static final Preferences getInstance(Context context) {
		initialize(context);
		return instance;
	}

	private static void initialize(Context context) {
		if (instance == null)
			instance = new Preferences(context);
	}

	private Preferences(Context context) {
		this.context = context;
	}

	public void addNotificationsCount() {
		// A missing count reads as 0, so the first call stores 1.
		settings = context.getSharedPreferences(NOTIFICATIONS_FILE, Context.MODE_PRIVATE);
		editor = settings.edit();
		editor.putInt(NOTIFICATIONS_COUNT, getNotificationsCount() + 1);
		// commit writes to disk before returning, so the new count is already saved when this
		// method ends.
		editor.commit();
	}

	public int getNotificationsCount() {
		settings = context.getSharedPreferences(NOTIFICATIONS_FILE, Context.MODE_PRIVATE);
		return settings.getInt(NOTIFICATIONS_COUNT, 0);
	}

	public boolean shouldOpenMessages() {
		settings = context.getSharedPreferences(NOTIFICATIONS_FILE, Context.MODE_PRIVATE);
		return settings.getBoolean(NOTIFICATION_SHOULD_OPEN_MESSAGES, false);
	}

	public void setNotificationShouldOpenMessages(boolean value) {
		settings = context.getSharedPreferences(NOTIFICATIONS_FILE, Context.MODE_PRIVATE);
		editor = settings.edit();
		editor.putBoolean(NOTIFICATION_SHOULD_OPEN_MESSAGES, value);
		editor.commit();
	}


	/**
	 * Stores 0 rather than removing the key, and leaves the flag and module entry as they are.
	 */
	public void resetNotificationsCount() {
		settings = context.getSharedPreferences(NOTIFICATIONS_FILE, Context.MODE_PRIVATE);
		editor = settings.edit();
		editor.putInt(NOTIFICATIONS_COUNT, 0);
		editor.commit();
	}

	public void resetNotificationData() {
		settings = context.getSharedPreferences(NOTIFICATIONS_FILE, Context.MODE_PRIVATE);
		editor = settings.edit();
		editor.remove(NOTIFICATION_SHOULD_OPEN_MESSAGES);
		editor.remove(NOTIFICATIONS_MODULE_OBJ);
		// With the count key gone, getNotificationsCount falls back to its default of 0.
		editor.remove(NOTIFICATIONS_COUNT);
		editor.commit();
	}

	// User
	public User getUserData() {
		settings = context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE);
		String stringUserObj = settings.getString(USER_OBJ, null);
		// With no stored user, getString yields null and Gson returns null for a null string, so
		// callers get null.
		return new Gson().fromJson(stringUserObj, User.class);
	}

	public boolean isFirstLogin() {
		settings = context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE);
		// Defaults to true, so it reads true again after resetUserData removes the key.
		return settings.getBoolean(FIRST_LOGIN, true);
	}

	public void resetUserData() {
		settings = context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE);
		editor = settings.edit();
		editor.remove(USER_OBJ);
		editor.remove(FIRST_LOGIN);
		editor.remove(SAVE_USER_DATA);
		editor.commit();
		// Also clears the notification entries, so a reset leaves no user or notification state
		// behind.
		resetNotificationData();
	}


}
