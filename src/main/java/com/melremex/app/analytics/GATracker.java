package com.melremex.app.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.melremex.app.R;

import java.util.HashMap;

/**
 * Static holder for the analytics tracker. init must run before sendScreenTagToAnalytics, or
 * tracker is still null.
 */
public class GATracker {
    private static HashMap<String, Tracker> mTrackers;
    private static GoogleAnalytics analytics;
    private static Tracker tracker;

    private static boolean GANALYTICS_ENABLED = true;

    public static void init(Context context) {
        analytics = GoogleAnalytics.getInstance(context);
        // The period is in seconds: queued hits are sent every 30 minutes.
        analytics.setLocalDispatchPeriod(1800);

        mTrackers = new HashMap<>();

        String gaTrackingId = context.getString(R.string.google_analytics_tracking_id);

        tracker = analytics.newTracker(gaTrackingId);
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(false);
        mTrackers.put(gaTrackingId, tracker);

        // Finds the configured tracker cached in mTrackers for this ID and keeps it.
        changeGATrackerId(context, gaTrackingId);
    }

    /**
     * Keeps at most one Tracker per ID. Does nothing when disabled or when an argument is null.
     */
    private static synchronized void changeGATrackerId(Context context, String trackingId) {
        if(!GANALYTICS_ENABLED || trackingId == null || context == null) {
            return;
        }

        if (!mTrackers.containsKey(trackingId)) {
            Tracker t = GoogleAnalytics.getInstance(context).newTracker(trackingId);
            if (t != null) {
                mTrackers.put(trackingId, t);
            }
        }

        tracker = mTrackers.get(trackingId);
    }

    /**
     * Clears the screen name after sending so later hits don't carry it. Any exception, including
     * a null tracker before init, is printed and swallowed.
     */
    public static void sendScreenTagToAnalytics(String redirect) {
        try {

            tracker.setScreenName(redirect);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            tracker.setScreenName(null);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
