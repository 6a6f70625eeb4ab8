/*
 * Application subclass that initialises HMSAgent with itself as soon as the application object is
 * created.
 */
package com.zenvenor.sdk;

import android.app.Application;

import com.huawei.android.hms.agent.HMSAgent;

/**
 * Application类，初始化HMS core
 */
public class InitApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        //初始化HuaweiMobileServicesAgent
        HMSAgent.init(this);
    }
}
