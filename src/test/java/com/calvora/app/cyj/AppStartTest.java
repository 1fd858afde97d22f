/*
 * Starts the app from its launcher intent and checks what MainActivity sets up, from the React
 * root and its modules to the splash dialog, the status bar colour and the EventBus registration.
 */
package com.calvora.app.cyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;

import com.calvora.app.cyj.activities.common.MainActivity;
import com.facebook.react.ReactRootView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AppStartTest extends AppTestBase {

    @Test
    public void launcherStartsCyhomeWithItsModules() {
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(activity.getApplication() instanceof MainApplication);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The root view only records the name given to startReactApplication.
        assertEquals("cyhome", ((ReactRootView) content.getChildAt(0)).getJSModuleName());
        for (String name : new String[]{"HybirdNativeTool", "Wxpay", "Alipay"}) {
            // Each module must answer getName with its lookup key, because modules are stored
            // under getName().
            assertEquals(name, module(name).getName());
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        assertTrue(EventBus.getDefault().isRegistered(activity));
        controller.pause().stop().destroy();
        // Destroy must unregister the activity, or the default EventBus would keep holding the
        // dead activity.
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }
}
