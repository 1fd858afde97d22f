/*
 * WeChat's payment callback opens this screen; the answer is read from the launch intent, its
 * errCode is posted on the default EventBus, and the screen closes.
 */
package com.calvora.app.cyj.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.calvora.llx_common.event.PayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调: WeChat answers a payment here; the result goes out as a PayEvent.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the answer out of this activity's intent and passes it to onResp
        // below.
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new PayEvent(resp.errCode));
        // The screen closes after every answer, whatever its code.
        finish();
    }
}
