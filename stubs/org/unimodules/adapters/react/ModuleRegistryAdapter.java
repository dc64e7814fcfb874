package org.unimodules.adapters.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import org.unimodules.core.interfaces.Package;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Expo's ModuleRegistryAdapter, which npm ships only as Gradle sources (see README).
 * It holds the unimodule packages; Expo itself is not rebuilt, so it provides no native modules
 * and no view managers.
 */
public class ModuleRegistryAdapter implements ReactPackage {
    private final List<Package> packages;

    public ModuleRegistryAdapter(List<Package> packages) {
        this.packages = packages;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
