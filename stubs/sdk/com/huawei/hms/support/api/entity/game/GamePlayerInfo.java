package com.huawei.hms.support.api.entity.game;

/** Stand-in for HMS's player info, saved by the game's sign-in service (Huawei's SDK is not served here). */
public class GamePlayerInfo {
    public String area;
    public String rank;
    public String role;
    public String sociaty;

    @Override
    public String toString() {
        return "area=" + area + ", rank=" + rank + ", role=" + role + ", sociaty=" + sociaty;
    }
}
