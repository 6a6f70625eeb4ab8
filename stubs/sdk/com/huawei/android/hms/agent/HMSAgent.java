package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.hwid.handler.SignOutHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.hwid.SignOutResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

/**
 * Stand-in for Huawei's HMS Agent (sign-in, billing, update and float-window services), which no reachable
 * registry serves. Each call is logged under the tag HMSAgent. Sign-in knows only the account that a test or
 * the example hands in with Game.setAccount; billing answers unpaid unless a test's own call set a paid answer.
 */
public final class HMSAgent {
    private static final String TAG = "HMSAgent";
    private static final int FAILED = -1;
    private static final int PAY_CANCELLED = 30000;

    public static void init(Application application) {
        Log.i(TAG, "init " + application.getPackageName());
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        Log.i(TAG, "connect");
        handler.onConnect(0);
    }

    public static void checkUpdate(Activity activity, CheckUpdateHandler handler) {
        Log.i(TAG, "checkUpdate");
        handler.onResult(0);
    }

    public static final class Game {
        private static GameUserData account;
        private static LoginHandler loginHandler;

        /** The account the HMS app holds; handing another one in while signed in tells the game it changed. */
        public static void setAccount(GameUserData user) {
            GameUserData before = account;
            account = user;
            if (before != null && user != null && user != before && loginHandler != null) {
                loginHandler.onChange();
            }
        }

        public static void login(LoginHandler handler, int forceLogin) {
            Log.i(TAG, "login " + forceLogin);
            loginHandler = handler;
            if (account == null) {
                handler.onResult(FAILED, null);
            } else {
                handler.onResult(0, account);
            }
        }

        public static void savePlayerInfo(GamePlayerInfo info, SaveInfoHandler handler) {
            Log.i(TAG, "savePlayerInfo " + info);
            handler.onResult(0);
        }

        public static void showFloatWindow(Activity activity) {
            Log.i(TAG, "showFloatWindow");
        }

        public static void hideFloatWindow(Activity activity) {
            Log.i(TAG, "hideFloatWindow");
        }
    }

    public static final class Hwid {
        public static void signOut(SignOutHandler handler) {
            Log.i(TAG, "signOut");
            Game.account = null;
            Game.loginHandler = null;
            handler.onResult(0, new SignOutResult());
        }
    }

    public static final class Pay {
        /** The last request handed in, for a test to read. */
        public static PayReq request;
        private static PayResultInfo paidAnswer;

        /** A test's own call: the next payment is answered as paid with this result. */
        public static void answerPaid(PayResultInfo result) {
            paidAnswer = result;
        }

        public static void pay(PayReq req, PayHandler handler) {
            Log.i(TAG, "pay " + req.productName + " " + req.amount + " " + req.requestId);
            request = req;
            PayResultInfo result = paidAnswer;
            paidAnswer = null;
            if (result == null) {
                handler.onResult(PAY_CANCELLED, null);
            } else {
                handler.onResult(0, result);
            }
        }
    }
}
