package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/**
 * Stand-in for the WeChat open SDK's BaseReq: a request sent to WeChat as bundle fields.
 */
public abstract class BaseReq {
    public abstract void toBundle(Bundle bundle);
}
