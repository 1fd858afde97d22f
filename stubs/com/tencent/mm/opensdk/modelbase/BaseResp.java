package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat open SDK's BaseResp: WeChat's answer, errCode 0 ok, -2 cancelled.
 */
public class BaseResp {
    public static final String EXTRA_ERR_CODE = "wx_err_code";

    public int errCode;
}
