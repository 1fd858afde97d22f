/*
 * Hosts the React Native root component and settles the JavaScript payment promises from native
 * results. An Alipay request arrives as a SendAlipayEvent on EventBus. It runs PayTask on a worker
 * thread and posts the result map to mHandler, which settles the promise held by NativeAlipay.
 * WeChat results arrive as a PayEvent and settle the promise held by NativeWxpay. Events are
 * received only between the register call in onCreate and the unregister call in onDestroy.
 */
package com.calvora.app.cyj.activities.common;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.calvora.llx_common.event.PayEvent;
import com.calvora.llx_common.event.SendAlipayEvent;
import com.calvora.llx_common.reactnative.NativeAlipay;
import com.calvora.llx_common.reactnative.NativeWxpay;

import java.util.Map;

import org.devio.rn.splashscreen.SplashScreen;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends ReactActivity {


        /**
         * Message.what tag that marks a message on mHandler as an Alipay result.
         */
        public static final int SDK_PAY_FLAG=0x101;
        private ReactInstanceManager mReactInstanceManager;
        private ReactRootView mReactRootView;
        /**
         * The no-argument Handler binds to the looper of the thread that builds the activity, the
         * main thread, so results posted from the pay thread are handled on the UI thread.
         */
        private Handler mHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what==SDK_PAY_FLAG){
                    try {
                        // Assumes msg.obj is the map from payV2; a failed cast or a null
                        // resultStatus (a switch on null throws) is caught and only printed.
                        Map<String, String> map= (Map<String, String>) msg.obj;
                        // "9000" resolves with "0", "6001" rejects with code "-2", and "4000"
                        // rejects with "-1", matching PayEvent's 0/-1/-2 codes; any other status
                        // leaves the promise unsettled.
                        switch (map.get("resultStatus")){
                            case "9000":{
                                // When the singleton holds no promise, the result is dropped.
                                if (NativeAlipay.getNativeAlipay().getmPromise()!=null){
                                    NativeAlipay.getNativeAlipay().getmPromise().resolve("0");
                                }
                                break;
                            }
                            case "6001":{
                                if (NativeAlipay.getNativeAlipay().getmPromise()!=null){
                                    NativeAlipay.getNativeAlipay().getmPromise().reject("-2","取消了支付");
                                }
                                break;
                            }
                            case "4000":{
                                if (NativeAlipay.getNativeAlipay().getmPromise()!=null){
                                    NativeAlipay.getNativeAlipay().getmPromise().reject("-1","支付失败");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    @Override
    protected String getMainComponentName() {

            // Must equal the component name registered in JavaScript, or the root view has nothing
            // to render.
            return "cyhome";

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashScreen.show(this) ;
        //设置状态栏颜色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(Color.WHITE);
        }

        // Paired with unregister in onDestroy, so the destroyed activity is not kept as a
        // subscriber and is not called with later events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent payEvent){
        // Result 0 resolves with the integer 0 and -2 rejects as cancelled; any other value
        // rejects as failed, using the number as the code string, e.g. -1 becomes "-1".
        if (payEvent.getPayResult()==0){
            if (NativeWxpay.getNativeWxpay()!=null){
                if (NativeWxpay.getNativeWxpay().getmPromise()!=null){
                    NativeWxpay.getNativeWxpay().getmPromise().resolve(payEvent.getPayResult());
                }
            }
        }else if (payEvent.getPayResult()==-2){
            if (NativeWxpay.getNativeWxpay()!=null){
                if (NativeWxpay.getNativeWxpay().getmPromise()!=null){
                    NativeWxpay.getNativeWxpay().getmPromise().reject(payEvent.getPayResult()+"","取消了支付");
                }
            }
        }else{
            if (NativeWxpay.getNativeWxpay()!=null){
                if (NativeWxpay.getNativeWxpay().getmPromise()!=null){
                    NativeWxpay.getNativeWxpay().getmPromise().reject(payEvent.getPayResult()+"","支付失败");
                }
            }
        }

    }

    /**
     * Delivered on the main thread, so aliPayV2 moves the blocking PayTask call onto its own
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendAlipayEvent(SendAlipayEvent sendAlipayEvent){//调用支付宝
            aliPayV2(sendAlipayEvent.getPayInfo());

    }


    public void aliPayV2(final String orderInfo){
        Runnable payRunnable=new Runnable() {
            @Override
            public void run() {
                // payV2 blocks this worker thread until the Alipay flow returns its result map.
                Map<String,String> result=new PayTask(MainActivity.this).payV2(orderInfo,true);
                Message msg=new Message();
                msg.what=SDK_PAY_FLAG;
                msg.obj=result;
                // Hands the map to mHandler so the promise is settled back on the main thread.
                mHandler.sendMessage(msg);
            }
        };
        //需要异步执行
        Thread payThread=new Thread(payRunnable);
        payThread.start();
    }

}
