package com.melremex.app.react;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

public class FirebaseTokenReactModule extends ReactContextBaseJavaModule {
    private ReactApplicationContext reactContext;
    public FirebaseTokenReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "FirebaseTokenReact";
    }

    /**
     * The token arrives asynchronously. The catch covers only exceptions thrown while registering
     * the listener; a failed task reaches errorCallback from the listener.
     */
    @ReactMethod
    public void getFCMToken(final Callback successCallback, final Callback errorCallback) {
        try {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {

                    if (!task.isSuccessful()) {
                        errorCallback.invoke(task.getException().getMessage());
                        return;
                    }

                    // Get new Instance ID token
                    String token = task.getResult().getToken();

                    Log.i("PUSH", "FirebaseInstanceId token: " + token);

                    // React Native callbacks may be invoked only once, and each path calls one
                    // exactly once.
                    successCallback.invoke(token);
                }
            });
        } catch (IllegalViewOperationException e) {
            errorCallback.invoke(e.getMessage());
        }
    }

}
