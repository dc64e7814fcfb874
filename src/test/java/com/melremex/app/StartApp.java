package com.melremex.app;

import android.app.Notification;

import com.melremex.app.react.AuthReactModule;
import com.melremex.app.react.AuthReactPackage;
import com.melremex.app.react.FirebaseTokenReactModule;
import com.melremex.app.react.FirebaseTokenReactPackage;
import com.melremex.app.react.GATrackerReactModule;
import com.melremex.app.react.GATrackerReactPackage;
import com.melremex.app.react.PushCounterReactModule;
import com.melremex.app.react.PushCounterReactPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in its host, Robolectric, which creates MainApplication from the manifest
 * (mvn -B test -Dtest=StartApp), and plays the other hosts: FCM hands it pushes and JavaScript
 * calls its modules. It prints what the app gives back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Hosts js = new Hosts();
        PushCounterReactModule counter = js.module(PushCounterReactPackage.class);

        Hosts.push("type", "broadcast", "title", "New perfumes", "id", "1");
        Hosts.push("type", "broadcast", "title", "Sale", "id", "2");
        Hosts.push("type", "other", "title", "Not shown", "id", "3");
        Notification notification = Hosts.posted();
        System.out.println("notification: " + notification.extras.getString(Notification.EXTRA_TITLE)
                + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        System.out.println("events emitted: " + js.emitted);

        counter.getNotificationsCount(args -> System.out.println("getNotificationsCount: " + args[0]));
        js.<FirebaseTokenReactModule>module(FirebaseTokenReactPackage.class).getFCMToken(
                args -> System.out.println("getFCMToken: " + args[0]),
                args -> System.out.println("getFCMToken: error"));
        js.<GATrackerReactModule>module(GATrackerReactPackage.class).sendScreen("Home");
        js.<AuthReactModule>module(AuthReactPackage.class).getOldVersionCredentials(
                args -> System.out.println("getOldVersionCredentials: success"),
                args -> System.out.println("getOldVersionCredentials: error"));
        Hosts.idle();

        for (ShadowLog.LogItem hit : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            System.out.println("analytics: " + hit.msg);
        }
    }
}
