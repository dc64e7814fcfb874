package com.melremex.app;

import static com.melremex.app.Hosts.posted;
import static com.melremex.app.Hosts.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.melremex.app.analytics.GATracker;
import com.melremex.app.fcm.CustomFirebaseMessagingService;
import com.melremex.app.fcm.EventPushReceived;
import com.melremex.app.fcm.NotificationManager;
import com.melremex.app.generated.BasePackageList;
import com.melremex.app.react.AuthReactModule;
import com.melremex.app.react.AuthReactPackage;
import com.melremex.app.react.FirebaseTokenReactModule;
import com.melremex.app.react.FirebaseTokenReactPackage;
import com.melremex.app.react.GATrackerReactModule;
import com.melremex.app.react.GATrackerReactPackage;
import com.melremex.app.react.PushCounterReactModule;
import com.melremex.app.react.PushCounterReactPackage;
import com.melremex.app.store.Preferences;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private Application app;
    private Preferences preferences;

    /** Records each call of a React Native callback with its arguments. */
    static class Calls implements Callback {
        final List<List<Object>> got = new ArrayList<>();

        @Override
        public void invoke(Object... args) {
            got.add(Arrays.asList(args));
        }
    }

    @Before
    public void setUp() throws Exception {
        // Singletons outlive a test in Robolectric's sandbox, holding the previous test's app.
        for (Field singleton : new Field[] {Preferences.class.getDeclaredField("instance"),
                LocalBroadcastManager.class.getDeclaredField("mInstance"),
                FirebaseInstanceId.class.getDeclaredField("instance"),
                EventBus.class.getDeclaredField("defaultInstance")}) {
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        preferences = Preferences.getInstance(app);
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void appStartRegistersPackagesAndStartsAnalytics() throws Exception {
        List<ReactPackage> packages = Hosts.packages();
        List<Class<?>> types = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            types.add(reactPackage.getClass());
        }
        assertEquals(Arrays.asList(MainReactPackage.class,
                org.unimodules.adapters.react.ModuleRegistryAdapter.class, AuthReactPackage.class,
                FirebaseTokenReactPackage.class, GATrackerReactPackage.class,
                PushCounterReactPackage.class), types);
        Field expoPackages = types.get(1).getDeclaredField("packages");
        expoPackages.setAccessible(true);
        assertEquals(13, ((List<?>) expoPackages.get(packages.get(1))).size());
        Field trackerField = GATracker.class.getDeclaredField("tracker");
        trackerField.setAccessible(true);
        Object tracker = trackerField.get(null);
        // The tracker that sends hits is the one init configured.
        for (String setting : new String[] {"exceptionReporting", "advertisingIdCollection"}) {
            Field enabled = tracker.getClass().getDeclaredField(setting);
            enabled.setAccessible(true);
            assertTrue(setting, enabled.getBoolean(tracker));
        }
    }

    @Test
    public void broadcastPushShowsTitleFirstThenCountAndTellsJavaScript() throws Exception {
        Hosts js = new Hosts();
        js.module(PushCounterReactPackage.class);

        push("type", "broadcast", "title", "Hello", "id", "7");
        Notification notification = posted();
        assertEquals("perfumes_channel_01", notification.getChannelId());
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hello", text(notification));

        push("type", "broadcast", "title", "Again", "id", "8");
        assertEquals(app.getString(R.string.number_push_messages, 2), text(posted()));
        assertEquals(2, preferences.getNotificationsCount());
        assertEquals(Arrays.asList("count=1", "count=2"), js.emitted);
    }

    @Test
    public void pushOfAnotherTypeOrNoneChangesNothing() {
        push("type", "other", "title", "Hello", "id", "7");
        push("title", "Hello", "id", "7");
        assertNull(posted());
        assertEquals(0, preferences.getNotificationsCount());
    }

    @Test
    public void notificationWithNoDataIsNotPosted() {
        NotificationManager.buildNotification(app, null, true);
        NotificationManager.buildNotification(app, Collections.<String, String>emptyMap(), true);
        assertNull(posted());
    }

    @Test
    public void unreadCountReachesJavaScript() throws Exception {
        Hosts js = new Hosts();
        js.module(PushCounterReactPackage.class);
        preferences.addNotificationsCount();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("custom-event"));
        Hosts.idle();
        assertEquals(Collections.singletonList("count=1"), js.emitted);
    }

    @Test
    public void unreadCountIsDroppedWhileJavaScriptIsNotRunning() {
        new PushCounterReactModule(new ReactApplicationContext(app));
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("custom-event"));
        Hosts.idle();
    }

    @Test
    public void notificationTapOpensMainActivityWithExtras() {
        push("type", "broadcast", "title", "Hello", "id", "7");
        Intent intent = shadowOf(posted().contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("type", false));
        assertTrue(intent.getBooleanExtra("shouldOpenMessages", false));
        assertEquals("7", intent.getStringExtra("id"));
    }

    @Test
    public void mainScreenRunsUntilTheJavaScriptEngineLoads() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        try {
            Robolectric.buildActivity(MainActivity.class, launch).setup();
            fail("React Native's native engine can't load in a JVM");
        } catch (RuntimeException e) {
            assertTrue(Arrays.toString(e.getStackTrace()).contains("getDefaultJSExecutorFactory"));
        }
    }

    @Test
    public void unhandledBusEventBuildsNotificationFromItsData() {
        push("type", "broadcast", "title", "Hello", "id", "7");
        preferences.resetNotificationsCount();
        EventPushReceived event = new EventPushReceived("Bus", "9");
        event.pushMapParams = new HashMap<>();
        event.pushMapParams.put("title", "Bus");
        EventBus.getDefault().post(event);
        assertEquals("Bus", text(posted()));
    }

    @Test
    public void destroyedServiceLeavesTheBus() {
        ServiceController<CustomFirebaseMessagingService> service =
                Robolectric.buildService(CustomFirebaseMessagingService.class).create();
        service.get().onMessageReceived(Hosts.message("type", "broadcast", "title", "Hello"));
        assertTrue(EventBus.getDefault().isRegistered(service.get()));
        service.destroy();
        assertFalse(EventBus.getDefault().isRegistered(service.get()));
    }

    @Test
    public void newTokenIsLogged() {
        Hosts.service().onNewToken("token-1");
        assertEquals("onNewToken: token-1", ShadowLog.getLogsForTag("PUSH").get(0).msg);
    }

    @Test
    public void pushCounterReactGivesAndResetsTheCount() throws Exception {
        PushCounterReactModule counter = new Hosts().module(PushCounterReactPackage.class);
        preferences.addNotificationsCount();
        preferences.addNotificationsCount();
        Calls calls = new Calls();
        counter.getNotificationsCount(calls);
        assertEquals(Collections.singletonList(Collections.<Object>singletonList(2)), calls.got);
        counter.resetNotifications();
        assertEquals(0, preferences.getNotificationsCount());
    }

    @Test
    public void authReactHandsTheOldTokenOnceAndNeverCredentials() throws Exception {
        app.getSharedPreferences(Preferences.USER_DATA, Context.MODE_PRIVATE).edit().putString(Preferences.USER_OBJ, "{\"token\":\"abc\"}").commit();
        preferences.addNotificationsCount();
        AuthReactModule auth = new Hosts().module(AuthReactPackage.class);
        Calls ok = new Calls();
        Calls err = new Calls();

        auth.getOldVersionUserToken(ok, err);
        assertEquals(Collections.singletonList(Collections.<Object>singletonList("abc")), ok.got);
        assertNull(preferences.getUserData());
        assertEquals(0, preferences.getNotificationsCount());

        auth.getOldVersionUserToken(ok, err);
        auth.getOldVersionCredentials(ok, err);
        assertEquals(1, ok.got.size());
        assertEquals(2, err.got.size());
    }

    @Test
    public void firebaseTokenReactHandsOnTheToken() throws Exception {
        FirebaseTokenReactModule firebase = new Hosts().module(FirebaseTokenReactPackage.class);
        Calls ok = new Calls();
        Calls err = new Calls();
        firebase.getFCMToken(ok, err);
        Hosts.idle();
        assertFalse(((String) ok.got.get(0).get(0)).isEmpty());
        assertTrue(err.got.isEmpty());
    }

    @Test
    public void firebaseTokenReactReportsAFailedTask() throws Exception {
        Field instance = FirebaseInstanceId.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new FirebaseInstanceId() {
            @Override
            public Task<InstanceIdResult> getInstanceId() {
                return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
            }
        });
        FirebaseTokenReactModule firebase = new Hosts().module(FirebaseTokenReactPackage.class);
        Calls ok = new Calls();
        Calls err = new Calls();
        firebase.getFCMToken(ok, err);
        Hosts.idle();
        assertTrue(ok.got.isEmpty());
        assertEquals(Collections.singletonList(Collections.<Object>singletonList("SERVICE_NOT_AVAILABLE")), err.got);
    }

    @Test
    public void gaTrackerReactSendsTheScreen() throws Exception {
        GATrackerReactModule tracker = new Hosts().module(GATrackerReactPackage.class);
        tracker.sendScreen("Home");
        String hit = ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg;
        assertTrue(hit, hit.contains("&cd=Home"));
        assertTrue(hit, hit.contains("&tid=" + app.getString(R.string.google_analytics_tracking_id)));
    }

    @Test
    public void expoPackageListHoldsThirteenFixed() {
        List<org.unimodules.core.interfaces.Package> packages = new BasePackageList().getPackageList();
        HashSet<Class<?>> types = new HashSet<>();
        for (Object expoPackage : packages) {
            types.add(expoPackage.getClass());
        }
        assertEquals(13, types.size());
        try {
            packages.add(packages.get(0));
            fail("the list is fixed-size");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void preferencesKeepCountFlagsAndUserData() {
        preferences.addNotificationsCount();
        preferences.addNotificationsCount();
        assertEquals(2, preferences.getNotificationsCount());
        preferences.resetNotificationsCount();
        assertEquals(0, preferences.getNotificationsCount());

        preferences.addNotificationsCount();
        preferences.setNotificationShouldOpenMessages(true);
        assertTrue(preferences.shouldOpenMessages());
        app.getSharedPreferences(Preferences.USER_DATA, Context.MODE_PRIVATE).edit()
                .putBoolean(Preferences.FIRST_LOGIN, false).putString(Preferences.USER_OBJ, "{}").commit();
        assertFalse(preferences.isFirstLogin());
        assertNotNull(preferences.getUserData());

        preferences.resetUserData();
        assertNull(preferences.getUserData());
        assertTrue(preferences.isFirstLogin());
        assertFalse(preferences.shouldOpenMessages());
        assertEquals(0, preferences.getNotificationsCount());
    }
}
