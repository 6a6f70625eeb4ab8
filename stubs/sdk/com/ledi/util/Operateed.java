/*
 * Each reporting call here only logs its arguments under the tag Operateed, where JobsTest reads
 * back what the app reported.
 */
package com.ledi.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the 44755 (Ledi) channel SDK's reporting calls, which no reachable registry serves: each call
 * is logged under the tag Operateed with its arguments.
 */
public final class Operateed {
    private static final String TAG = "Operateed";

    public static void getChannelInfo(Context context) {
        Log.i(TAG, "getChannelInfo " + context.getPackageName());
    }

    public static void dologin(Activity activity, String uid, String name) {
        Log.i(TAG, "dologin " + uid + "," + name);
    }

    public static void roleInfo1(Activity activity, String serverId, String serverName, String roleName,
                                 String roleId, String roleLevel, String vipLevel, String createTime) {
        Log.i(TAG, "roleInfo1 " + String.join(",", serverId, serverName, roleName, roleId, roleLevel, vipLevel,
                createTime));
    }

    public static void Payment(Activity activity, String serverId, String serverName, String roleName,
                               String roleId, String orderId, String goodsName, int goodsCount, double money,
                               String goodsId, String cpOrderId, String result) {
        Log.i(TAG, "Payment " + Arrays.asList(serverId, serverName, roleName, roleId, orderId, goodsName,
                goodsCount, money, goodsId, cpOrderId, result));
    }
}
