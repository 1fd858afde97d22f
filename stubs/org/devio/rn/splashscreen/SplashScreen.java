package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;

/**
 * Stand-in for react-native-splash-screen's SplashScreen: shows the app's launch_screen layout in a
 * full-screen dialog over the activity.
 */
public class SplashScreen {
    public static void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.launch_screen);
        dialog.setCancelable(false);
        dialog.show();
    }
}
