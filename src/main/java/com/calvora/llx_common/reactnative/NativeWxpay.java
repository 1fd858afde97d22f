/*
 * Exposes a JS module "Wxpay" whose pay method turns a map of order fields into a PayReq and hands
 * it to the Wxpay SDK. One static instance is kept per React context, built or reused through
 * getNativeWxpay(context). The latest promise stays in mPromise so other code can reach it through
 * getmPromise().
 */
package com.calvora.llx_common.reactnative;

import android.widget.Toast;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.annotation.Nonnull;

public class NativeWxpay extends ReactContextBaseJavaModule {

    public ReactApplicationContext mReactContext;
    public static NativeWxpay mNativeWxpay;
    public Promise mPromise;

    public static NativeWxpay getNativeWxpay() {
        if (mNativeWxpay != null) {
            return mNativeWxpay;
        } else {
            return null;
        }

    }

    public static NativeWxpay getNativeWxpay(@Nonnull ReactApplicationContext reactContext) {
        if (mNativeWxpay != null && mNativeWxpay.mReactContext == reactContext) {
            return mNativeWxpay;
        } else {
            mNativeWxpay = new NativeWxpay(reactContext);
            return mNativeWxpay;
        }

    }

    public NativeWxpay(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        this.mReactContext = reactContext;
    }

    @Nonnull
    @Override
    public String getName() {
        return "Wxpay";
    }

    @ReactMethod
    public void pay(ReadableMap payinfo, Promise promise) {
        // Kept on the instance because pay itself settles the promise only on an exception; a
        // later pay call overwrites it.
        this.mPromise = promise;
        try {

            // Every key read below must be present. A missing key or wrong type throws and ends in
            // the catch, which rejects the promise.
            IWXAPI api = WXAPIFactory.createWXAPI(mReactContext, null);
            // Without the app installed, only a toast is shown and nothing is sent.
            if (api.isWXAppInstalled()) {
                PayReq req = new PayReq();
                req.appId = payinfo.getString("appid");
                req.partnerId = payinfo.getString("partnerid");
                req.prepayId = payinfo.getString("prepayid");
                req.nonceStr = payinfo.getString("noncestr");
                // timestamp is read as a number and turned into text, e.g. 12345 becomes "12345".
                req.timeStamp = "" + payinfo.getInt("timestamp");
                req.packageValue = payinfo.getString("package");
                req.sign = payinfo.getString("sign");
                api.sendReq(req);
            } else {
                // The message is shown on the current activity, and the promise is left pending on
                // this path.
                Toast.makeText(getCurrentActivity(), "手机上没有安装微信", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("-1", e.getMessage());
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
