package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.PayResultInfo;

/** Stand-in for the HMS Agent's callback of the same name (Huawei's SDK is not served here). */
public interface PayHandler {
    void onResult(int retCode, PayResultInfo payInfo);
}
