/*
 * Registers the native modules that React Native exposes to JS, and no view managers. When React
 * calls createNativeModules, the context is stored in a field and passed to each module's static
 * factory. The modules are returned in the order tool, Wxpay, Alipay.
 */
package com.calvora.llx_common.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * 类说明: 把原生工具发送给 js 原生交互组建
 */
public class AndroidSendReactPackage implements ReactPackage {

    /**
     * Set on each createNativeModules call, so it holds the context of the latest React instance;
     * it is null before the first call.
     */
    public ReactApplicationContext reactApplicationContext;
    public HybirdNativeTool mHybirdNativeTool;

    @Nonnull
    @Override
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        reactApplicationContext = reactContext;

        // Each module keeps one static instance, made again when a new React instance brings a new
        // context.
        mHybirdNativeTool = HybirdNativeTool.getHybirdNativeTool(reactApplicationContext);
        NativeWxpay mNativeWxpay = NativeWxpay.getNativeWxpay(reactApplicationContext);
        NativeAlipay mNativeAlipay = NativeAlipay.getNativeAlipay(reactApplicationContext);
        modules.add(mHybirdNativeTool);
        modules.add(mNativeWxpay);
        modules.add(mNativeAlipay);
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No native views are exported, so the list is empty.
        return Collections.emptyList();
    }

    public ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    public void setReactApplicationContext(ReactApplicationContext reactApplicationContext) {
        this.reactApplicationContext = reactApplicationContext;
    }
}
