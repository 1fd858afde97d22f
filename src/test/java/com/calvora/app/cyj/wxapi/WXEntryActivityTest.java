/*
 * Checks that WXEntryActivity closes as soon as it is created, and that a message from WeChat
 * still starts MainActivity.
 */
package com.calvora.app.cyj.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calvora.app.cyj.activities.common.MainActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void closesAndBringsTheAppForward() {
        WXEntryActivity screen = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create().get();
        assertTrue(screen.isFinishing());
        // Called directly on the already finishing screen, with an empty message.
        screen.onGetMessageFromWXReq(new WXMediaMessage());
        Intent started = shadowOf(screen).getNextStartedActivity();
        // The next started activity must target MainActivity by class name.
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
