package com.theweflex.react;

import android.content.Intent;

/**
 * Stand-in for react-native-wechat's WeChatModule, which would hand WeChat's callback intent to its
 * WeChat API and on to JS. No JS runs here, so the intent is taken and left.
 */
public class WeChatModule {
    public static void handleIntent(Intent intent) {
    }
}
