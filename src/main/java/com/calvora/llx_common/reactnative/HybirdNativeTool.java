/*
 * A native module that JS finds by its name; getHybirdNativeTool keeps one static instance and
 * builds a new one when a different context asks.
 */
package com.calvora.llx_common.reactnative;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import javax.annotation.Nonnull;

/**
 * JS module "HybirdNativeTool". Like NativeWxpay, it keeps one static instance.
 */
public class HybirdNativeTool extends ReactContextBaseJavaModule {

    public ReactApplicationContext mReactContext;
    public static HybirdNativeTool mHybirdNativeTool;

    public static HybirdNativeTool getHybirdNativeTool(@Nonnull ReactApplicationContext reactContext) {
        // Contexts are compared by reference: a new ReactApplicationContext object gets a fresh
        // module, and the old one is dropped.
        if (mHybirdNativeTool == null || mHybirdNativeTool.mReactContext != reactContext) {
            mHybirdNativeTool = new HybirdNativeTool(reactContext);
        }
        return mHybirdNativeTool;
    }

    public HybirdNativeTool(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        this.mReactContext = reactContext;
    }

    @Nonnull
    @Override
    public String getName() {
        // ReactApplicationContext stores modules under this string.
        return "HybirdNativeTool";
    }
}
