package com.melremex.app.react;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.melremex.app.store.Preferences;

public class PushCounterReactModule extends ReactContextBaseJavaModule {
    /**
     * Static, so the most recently constructed module's context serves every instance and the
     * receiver.
     */
    private static ReactApplicationContext reactContext;
    private LocalBroadcastReceiver localBroadcastReceiver;

    public PushCounterReactModule(ReactApplicationContext reactContext) {
        super(reactContext);

        this.reactContext = reactContext;

        localBroadcastReceiver = new LocalBroadcastReceiver();

        // "custom-event" is sent by CustomFirebaseMessagingService after the stored count is
        // incremented.
        LocalBroadcastManager.getInstance(reactContext)
                .registerReceiver(localBroadcastReceiver, new IntentFilter("custom-event"));
    }

    @Override
    public String getName() {
        return "PushCounterReact";
    }

    @Override
    public void invalidate() {
        LocalBroadcastManager.getInstance(reactContext).unregisterReceiver(localBroadcastReceiver);
    }

    @ReactMethod
    public void getNotificationsCount(Callback successCallback) {
        int count = Preferences.getInstance(reactContext).getNotificationsCount();
        successCallback.invoke(count);
    }

    @ReactMethod
    public void resetNotifications() {
        Preferences.getInstance(reactContext).resetNotificationsCount();
    }

    /**
     * Pushes the stored count to JavaScript as a "count" event. Exceptions, such as JavaScript not
     * being ready, are printed and swallowed.
     */
    public class LocalBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                int count = Preferences.getInstance(reactContext).getNotificationsCount();
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("count", count);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
