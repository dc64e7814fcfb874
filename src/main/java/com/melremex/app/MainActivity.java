package com.melremex.app;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {

    /**
     * The name of the component that JavaScript registers.
     */
    @Override
    protected String getMainComponentName() {
        return "main";
    }
}
