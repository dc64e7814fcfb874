package com.melremex.app.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.melremex.app.analytics.GATracker;

public class GATrackerReactModule extends ReactContextBaseJavaModule {
    private ReactApplicationContext reactContext;
    public GATrackerReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "GATrackerReact";
    }

    /**
     * Depends on GATracker.init having run. Errors are swallowed in GATracker and never reach
     * JavaScript.
     */
    @ReactMethod
    public void sendScreen(String screenName) {
        GATracker.sendScreenTagToAnalytics(screenName);
    }
}
