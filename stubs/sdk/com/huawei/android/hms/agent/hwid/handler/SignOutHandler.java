package com.huawei.android.hms.agent.hwid.handler;

import com.huawei.hms.support.api.hwid.SignOutResult;

/** Stand-in for the HMS Agent's callback of the same name (Huawei's SDK is not served here). */
public interface SignOutHandler {
    void onResult(int rtnCode, SignOutResult result);
}
