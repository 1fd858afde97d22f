/*
 * Each test gets a resumed MainActivity built from the launcher intent, which is torn down
 * afterwards; native modules are fetched from the live React context, and JsPromise records how
 * they settle.
 */
package com.calvora.app.cyj;

import android.content.Context;
import android.content.Intent;

import com.calvora.app.cyj.activities.common.MainActivity;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as the launcher does, and plays the JS side through the host's modules.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Intent launch;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** A JS promise as the bridge hands it in; keeps what it was settled with. */
    protected static class JsPromise implements Promise {
        /**
         * This stays null until resolve or reject runs, which is how tests tell an open promise
         * from a settled one.
         */
        public Object settled;

        @Override
        public void resolve(Object value) {
            settled = value;
        }

        @Override
        public void reject(String code, String message) {
            // For example, reject("-1", "支付失败") leaves "-1 支付失败".
            settled = code + " " + message;
        }
    }

    @Before
    public void startApp() {
        Context app = RuntimeEnvironment.getApplication();
        launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create through resume, so onResume has already made this the React
        // context's current activity.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
    }

    @After
    public void stopApp() {
        // This step is skipped when a test has already destroyed the activity, as AppStartTest
        // does.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    protected NativeModule module(String name) {
        // Reads from the same host the activity used; an unknown name gives null.
        return ((ReactApplication) activity.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext().getNativeModule(name);
    }
}
