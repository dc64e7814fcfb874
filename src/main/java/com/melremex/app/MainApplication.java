package com.melremex.app;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.melremex.app.analytics.GATracker;
import com.melremex.app.generated.BasePackageList;
import com.melremex.app.react.AuthReactPackage;
import com.melremex.app.react.FirebaseTokenReactPackage;
import com.melremex.app.react.GATrackerReactPackage;
import com.melremex.app.react.PushCounterReactPackage;

import org.unimodules.adapters.react.ModuleRegistryAdapter;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(
                    new MainReactPackage(),
                    new ModuleRegistryAdapter(new BasePackageList().getPackageList()),
                    new AuthReactPackage(),
                    new FirebaseTokenReactPackage(),
                    new GATrackerReactPackage(),
                    new PushCounterReactPackage()
            );
        }

        @Override
        protected String getJSMainModuleName() {
            return "index";
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any screen is sent to analytics.
        GATracker.init(this);
    }
}
