/*
 * Receives WeChat SDK callbacks. onCreate passes its launching intent to WeChatModule and finishes
 * on both the success path and the exception path, so the activity does not stay open.
 * onGetMessageFromWXReq brings up the app through its launcher intent.
 */
package com.calvora.app.cyj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.theweflex.react.WeChatModule;

/**
 * 处理微信回调的类
 */
public class WXEntryActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            WeChatModule.handleIntent(getIntent());
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }

}
