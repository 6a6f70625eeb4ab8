package com.huawei.android.hms.agent.game.handler;

/** Stand-in for the HMS Agent's callback of the same name (Huawei's SDK is not served here). */
public interface SaveInfoHandler {
    void onResult(int retCode);
}
