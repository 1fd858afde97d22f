/*
 * Bridges the JS call pay to an event-bus message and keeps one shared module per React context;
 * the static factories let code outside the bridge reach that instance and its stored promise.
 */
package com.calvora.llx_common.reactnative;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.calvora.llx_common.event.SendAlipayEvent;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

/**
 * JS module "Alipay". It does not call Alipay itself. pay posts a SendAlipayEvent on the default
 * EventBus for a subscriber to handle, and keeps the promise so it can be settled through
 * getNativeAlipay().getmPromise().
 */
public class NativeAlipay extends ReactContextBaseJavaModule {

    public ReactApplicationContext mReactContext;
    /**
     * Shared instance, replaced whenever the factory gets a context other than the one it holds;
     * reading it before any factory call gives null.
     */
    public static NativeAlipay mNativeAlipay;
    public Promise mPromise;

    public static NativeAlipay getNativeAlipay() {
        if (mNativeAlipay != null) {
            return mNativeAlipay;
        } else {
            return null;
        }

    }

    public static NativeAlipay getNativeAlipay(@Nonnull ReactApplicationContext reactContext) {
        // Identity comparison: a reloaded React instance brings a new context object, so a fresh
        // module is built and the old one is dropped from the static field.
        if (mNativeAlipay != null && mNativeAlipay.mReactContext == reactContext) {

            return mNativeAlipay;
        } else {
            mNativeAlipay = new NativeAlipay(reactContext);
            return mNativeAlipay;
        }

    }

    public NativeAlipay(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        this.mReactContext = reactContext;
    }

    @Nonnull
    @Override
    public String getName() {
        return "Alipay";
    }

    @ReactMethod
    public void pay(String payinfo, Promise promise) {
        // Each pay call replaces the stored promise with its own.
        this.mPromise = promise;
        try {


            EventBus.getDefault().post(new SendAlipayEvent(payinfo));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Promise getmPromise() {
        if (mPromise != null) {
            return mPromise;
        } else {
            return null;
        }
    }

    public void setmPromise(Promise mPromise) {
        this.mPromise = mPromise;
    }
}
