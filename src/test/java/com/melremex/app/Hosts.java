package com.melremex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.os.Looper;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.firebase.messaging.RemoteMessage;
import com.melremex.app.fcm.CustomFirebaseMessagingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the hosts around the app: FCM hands pushes to the service, and JavaScript takes the
 * modules from MainApplication's packages, calls them and records the events they emit.
 */
public class Hosts extends ReactApplicationContext {
    public final List<String> emitted = new ArrayList<>();

    public Hosts() {
        super(RuntimeEnvironment.getApplication());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
        return (T) (DeviceEventManagerModule.RCTDeviceEventEmitter) (name, data) -> emitted.add(name + "=" + data);
    }

    @SuppressWarnings("unchecked")
    public static List<ReactPackage> packages() throws Exception {
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        return (List<ReactPackage>) getPackages.invoke(
                ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost());
    }

    /** The module of the given package of MainApplication, as React Native would create it. */
    @SuppressWarnings("unchecked")
    public <T> T module(Class<? extends ReactPackage> type) throws Exception {
        for (ReactPackage reactPackage : packages()) {
            if (type.isInstance(reactPackage)) {
                return (T) reactPackage.createNativeModules(this).get(0);
            }
        }
        throw new AssertionError(type + " is not registered");
    }

    /** Hands FCM data, as key and value pairs, to the messaging service. */
    public static void push(String... data) {
        service().onMessageReceived(message(data));
        idle();
    }

    /** An FCM message carrying data given as key and value pairs. */
    public static RemoteMessage message(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("app@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        return message.build();
    }

    public static CustomFirebaseMessagingService service() {
        return Robolectric.setupService(CustomFirebaseMessagingService.class);
    }

    public static Notification posted() {
        return shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(12345);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
