/*
 * Calls the Alipay module's pay and checks how each PayTask resultStatus settles the promise.
 */
package com.calvora.app.cyj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.calvora.llx_common.reactnative.NativeAlipay;

import org.junit.After;
import org.junit.Test;

public class AlipayTest extends AppTestBase {

    private Object pay() throws InterruptedException {
        JsPromise promise = new JsPromise();
        ((NativeAlipay) module("Alipay")).pay("order", promise);
        // payV2 answers on its own thread; its message reaches the main looper.
        for (int i = 0; i < 500 && promise.settled == null; i++) {
            Thread.sleep(10);
            // Runs pending main-looper messages so the answer can settle the promise; after 500
            // tries of 10 ms, about five seconds, null is returned.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return promise.settled;
    }

    @After
    public void unpaid() {
        // The status is static, so it goes back to 4000 before the next test starts.
        PayTask.setResultStatus("4000");
    }

    @Test
    public void payResolvesOnlyWhenPaid() throws InterruptedException {
        // 4000 and 6001 reject as -1 and -2; 9000 resolves with "0".
        assertEquals("-1 支付失败", pay());
        PayTask.setResultStatus("6001");
        assertEquals("-2 取消了支付", pay());
        PayTask.setResultStatus("9000");
        assertEquals("0", pay());
    }
}
