package com.melremex.app.fcm;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melremex.app.store.Preferences;
import com.melremex.app.utils.Constants;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.Subscribe;

/**
 * Handles FCM data messages. Only the "broadcast" type raises a notification and bumps the unread
 * counter.
 */
public class CustomFirebaseMessagingService extends FirebaseMessagingService {
    public static final boolean PUSH_TYPE_BROADCAST = true;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i("PUSH", "onNewToken: " + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.i("PUSH", "FCM :: onMessageReceived");

        Map<String, String> pushMapParams = remoteMessage.getData();
        // A missing type key yields null, which isTypeBroadcast rejects.
        String notificationType = pushMapParams.get(Constants.NOTIFICATION_TYPE_KEY);

        if (isTypeBroadcast(notificationType)) {
            // Registration lets NoSubscriberEvent reach onEvent. The guard is needed because
            // EventBus throws on a second register of the same subscriber.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            // Must run before addNotificationsCount, because buildNotification shows the stored
            // count plus one. With 2 stored, it shows 3 and then 3 is stored.
            NotificationManager.buildNotification(getApplicationContext(), pushMapParams, PUSH_TYPE_BROADCAST);

            Preferences.getInstance(getApplicationContext()).addNotificationsCount();

            // The action must match the filter in PushCounterReactModule.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("custom-event"));
        }
    }

    @Override
    public void onDestroy() {
        // Releases the registration made in onMessageReceived when no NoSubscriberEvent came.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(NoSubscriberEvent event) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Any other original event type throws ClassCastException here.
        EventPushReceived eventPush = (EventPushReceived) event.originalEvent;

        NotificationManager.buildNotification(getApplicationContext(), eventPush.pushMapParams, PUSH_TYPE_BROADCAST);
    }

    private boolean isTypeBroadcast(String notificationType) {
        return "broadcast".equals(notificationType);
    }
}
