package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for React Native's ReactActivity: an Activity that shows the JS component
 * getMainComponentName() in a ReactRootView run by the Application's ReactNativeHost.
 */
public abstract class ReactActivity extends Activity {

    private ReactInstanceManager mManager;

    protected abstract String getMainComponentName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mManager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
        ReactRootView rootView = new ReactRootView(this);
        rootView.startReactApplication(mManager, getMainComponentName());
        setContentView(rootView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mManager.onHostResume(this);
    }
}
