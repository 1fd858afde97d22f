/*
 * Supplies the React Native host that every activity reads from this Application, and readies
 * ToastUtil once each time the process starts.
 */
package com.calvora.app.cyj;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.calvora.llx_common.reactnative.AndroidSendReactPackage;
import com.calvora.llx_common.util.ToastUtil;

import java.util.Arrays;
import java.util.List;

/**
 * The app's Application: hands the React Native host its packages and initialises ToastUtil.
 */
public class MainApplication extends Application implements ReactApplication {

    /**
     * One host lives as long as the Application, and getReactNativeHost hands out this same
     * object, so its instance manager is shared by all callers.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            // The app's own native modules, such as Wxpay and Alipay, reach the host through this
            // one package.
            return Arrays.<ReactPackage>asList(new AndroidSendReactPackage());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
    }
}
