package com.huawei.android.hms.agent.game.handler;

import com.huawei.hms.support.api.entity.game.GameUserData;

/** Stand-in for the HMS Agent's callback of the same name (Huawei's SDK is not served here). */
public interface LoginHandler {
    void onResult(int retCode, GameUserData userData);

    /** The signed-in account changed. */
    void onChange();
}
