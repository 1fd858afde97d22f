/*
 * Calls the Wxpay module's pay: with WeChat's package installed, the order goes out as an intent
 * to WeChat; without it, a toast shows and the promise waits for WeChat's answer.
 */
package com.calvora.app.cyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.calvora.app.cyj.wxapi.WXPayEntryActivity;
import com.calvora.llx_common.reactnative.NativeWxpay;
import com.facebook.react.bridge.ReadableMap;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class WxpayTest extends AppTestBase {

    /**
     * ReadableMap wraps this map as it is, so a key removed here is missing on the next pay.
     */
    private final Map<String, Object> order = new HashMap<>();

    private JsPromise pay() {
        JsPromise promise = new JsPromise();
        ((NativeWxpay) module("Wxpay")).pay(new ReadableMap(order), promise);
        return promise;
    }

    @Test
    public void withWeChatTheOrderIsSent() {
        String[] keys = {"appid", "partnerid", "prepayid", "noncestr", "package", "sign"};
        for (String key : keys) {
            order.put(key, key + "-value");
        }
        // JS numbers arrive as doubles; the expected timeStamp shows the value is sent as a
        // whole-number string.
        order.put("timestamp", 1600000000d);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // With this package registered, a lookup of WeChat's package info succeeds.
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        pay();
        Intent sent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        Bundle fields = sent.getExtras();
        // keys[i] pairs with names[i], so noncestr pairs with nonceStr and package pairs with
        // packageValue.
        String[] names = {"appId", "partnerId", "prepayId", "nonceStr", "packageValue", "sign"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i] + "-value", fields.getString(names[i]));
        }
        assertEquals("1600000000", fields.getString("timeStamp"));

        order.remove("sign");
        pay();
        // getNextStartedActivity already removed the first intent, so null here means the order
        // without sign sent nothing.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withoutWeChatAToastAndTheAnswerSettles() {
        int[] codes = {0, -2, -1};
        Object[] settled = {0, "-2 取消了支付", "-1 支付失败"};
        for (int i = 0; i < codes.length; i++) {
            JsPromise promise = pay();
            assertEquals("手机上没有安装微信", ShadowToast.getTextOfLatestToast());
            // The toast alone leaves the promise open.
            assertNull(promise.settled);
            Intent answer = new Intent(activity, WXPayEntryActivity.class)
                    .putExtra(BaseResp.EXTRA_ERR_CODE, codes[i]);
            // create() alone handles the answer and finishes the screen before it returns.
            assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, answer).create().get().isFinishing());
            assertEquals(settled[i], promise.settled);
        }
    }
}
