package com.huawei.android.hms.agent.common.handler;

/** Stand-in for the HMS Agent's callback of the same name (Huawei's SDK is not served here). */
public interface ConnectHandler {
    void onConnect(int rst);
}
