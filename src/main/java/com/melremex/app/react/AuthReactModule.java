package com.melremex.app.react;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.melremex.app.model.User;
import com.melremex.app.store.Preferences;

/**
 * Exposed to JavaScript as "AuthReact".
 */
public class AuthReactModule extends ReactContextBaseJavaModule {
    private ReactApplicationContext reactContext;
    public AuthReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }
    @Override
    public String getName() {
        return "AuthReact";
    }

    /**
     * One-shot: the token is handed over, then the stored user data is reset. A second call
     * therefore reaches errorCallback.
     */
    @ReactMethod
    public void getOldVersionUserToken(Callback successCallback, Callback errorCallback) {
        User user = Preferences.getInstance(reactContext).getUserData();
        if (user != null) {
            Log.d("AA", "Update user token");
            successCallback.invoke(user.getToken());
            Preferences.getInstance(reactContext).resetUserData();
        } else {
            errorCallback.invoke();
        }
    }

    /**
     * Always reports failure, with no arguments.
     */
    @ReactMethod
    public void getOldVersionCredentials(Callback successCallback, Callback errorCallback) {
        errorCallback.invoke();
    }

}
