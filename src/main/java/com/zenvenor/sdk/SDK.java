/*
 * Connects the game side to Huawei HMS and to the server at Client_Url for start-up, login,
 * payment, role reporting and quitting, using static methods that share static state.
 * androidOnCreate must run first: it sets mContext, which many other methods cast to Activity,
 * runs doInit and connects HMS. SDK_Init loads the pay keys that SDK_ChargeCoin signs and verifies
 * with, and it starts an update check. Login results go from the HMS callback into static fields,
 * then through a main-thread handler to a server check. Outcomes reach AFSDK as numeric messages.
 */
package com.zenvenor.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.zenvenor.library.AFSDK;
import com.zenvenor.library.HttpUtil;
import com.zenvenor.library.MobileInfo;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.hwid.handler.SignOutHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.hwid.SignOutResult;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.ledi.util.Operateed;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.qt.ld.LediDialogd;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SDK {
    /**
     * These are filled by the SDK_Login callback for a verified player and read later by
     * doTryLogin, so they must be set before LOGIN is posted.
     */
    private static String ts, gameAuthSign, playerId;
    private static int playerLevel = 0;

    /**
     * Set to true by sendMachineCode when AFSDK.getJurisdiction() allows it; nothing in this class
     * clears it.
     */
    public static boolean isGetJurisdiction = false;
    /**
     * Loaded in SDK_Init. SDK_ChargeCoin signs with the private key and checks HMS results with
     * the public one, so SDK_Init must run before any charge.
     */
    private static String pay_priv_key, pay_pub_key;
    /**
     * Taken from AFSDK in androidOnCreate and cast to Activity by many calls here, so
     * androidOnCreate has to run before those calls.
     */
    static Context mContext = null;

    /**
     * CHECK_UPDATE and LOGIN are the only codes the local handler acts on; LOGIN_VERIFIED and
     * LOGIN_FAILED are only passed to AFSDK.sendEmptyMessage.
     */
    public static final int CHECK_UPDATE = 1000;

    public static final int LOGIN          = 1001;
    public static final int LOGIN_VERIFIED = 1002;
    public static final int LOGIN_FAILED   = 1003;

    /**
     * Bound to the main looper, so checkUpdate and doTryLogin run on the UI thread even when the
     * message is posted from a callback on another thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case CHECK_UPDATE:
                checkUpdate();
                break;
            case LOGIN:
                doTryLogin();
                break;
            default:
                // do nothing
                break;
            }
        }
    };

    /**
     * The context is assigned first because doInit, the HMS connect and the lifecycle hooks all
     * cast it to Activity.
     */
    public static void androidOnCreate() {
        Log.d("Cocos2dx", "!!! androidOnCreate");

        mContext = AFSDK.getInstance().getContext();

        // getChannelInfo runs on its own thread, and nothing here waits for it to finish.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Operateed.getChannelInfo(mContext);
            }
        }).start();

        doInit();

        // 连接HMS
        HMSAgent.connect((Activity) mContext, new ConnectHandler() {

            // The connect result is only logged; no method here checks later whether HMS
            // connected.
            @Override
            public void onConnect(int rst) {
                System.out.println("!!!应用启动后自动调用Connect:" + rst);
            }
        });

        // Each second string matches the name of a public static method in this class, so keep the
        // two in step when renaming.
        AFSDK.getInstance().registerFunction("Fun_Android_On_Resume", "androidOnResume");
        AFSDK.getInstance().registerFunction("Fun_Android_On_Pause", "androidOnPause");
        AFSDK.getInstance().registerFunction("Fun_Android_On_Destroy", "androidOnDestroy");
    }

    public static void androidOnResume() {
        HMSAgent.Game.showFloatWindow((Activity) mContext);
    }

    public static void androidOnPause() {
        HMSAgent.Game.hideFloatWindow((Activity) mContext);
    }

    public static void androidOnDestroy() {
    }
    
    /**
     * Registers the game-facing entry points, pairing each with a method name in this class as
     * above.
     */
    public static void globalInit() {
        Log.d("Cocos2dx", "!!! globalInit");

        AFSDK.getInstance().registerFunction("Fun_Init", "SDK_Init");
        AFSDK.getInstance().registerFunction("Fun_Login", "SDK_Login");
        AFSDK.getInstance().registerFunction("Fun_CheckSession", "SDK_CheckSession");
        AFSDK.getInstance().registerFunction("Fun_SwitchAccount", "SDK_SwitchAccount");
        AFSDK.getInstance().registerFunction("Fun_QuitDialog", "SDK_QuitDialog");
        AFSDK.getInstance().registerFunction("Fun_EnterUserCenter", "SDK_EnterUserCenter");
        AFSDK.getInstance().registerFunction("Fun_Charge", "SDK_ChargeCoin");
        AFSDK.getInstance().registerFunction("Fun_OnEnterGame", "SDK_OnEnterGame");
        AFSDK.getInstance().registerFunction("Fun_OnRoleLevelUp", "SDK_OnRoleLevelUp");
        AFSDK.getInstance().registerFunction("Fun_OnRoleCreate", "SDK_OnRoleCreate");
    }

    /**
     * Posts the update check to the local handler and loads both pay keys. The later 1000 goes to
     * AFSDK, not to the local handler, even though CHECK_UPDATE has the same value.
     */
    public static void SDK_Init() {
        //begin checkupdate
        handler.sendEmptyMessage(CHECK_UPDATE);

        pay_pub_key = AFSDK.getInstance().getValue("pay_pub_key");
        pay_priv_key = AFSDK.getInstance().getValue("pay_priv_key");
        AFSDK.getInstance().sendEmptyMessage(1000);
    }

    /**
     * Called from androidOnCreate after mContext is set; the machine code is sent only after
     * init44755Sdk returns.
     */
    public static void doInit() {
        init44755Sdk();
        sendMachineCode();
    }

    public static void init44755Sdk() {
        String gameid = AFSDK.getInstance().getValue("Game_ID");
        String qid = AFSDK.getInstance().getValue("Channel_ID");

        LediDialogd.quick((Activity) mContext, gameid, qid);
    }

    public static void sendMachineCode() {
        // This one check gates both the flag and the send: when it is false nothing happens, and
        // the flag keeps its previous value.
        if (AFSDK.getJurisdiction()) {
            isGetJurisdiction = true;
            MobileInfo.sendMachineCode();
        }
    }

    /**
     * Starts HMS game login with flag 1. SDK_SwitchAccount calls this unchanged.
     */
    public static void SDK_Login() {
        HMSAgent.Game.login(new LoginHandler() {
            @Override
            public void onResult(int retCode, GameUserData userData) {
                // A zero code with null user data counts as failure, the same as any non-zero
                // code.
                if (retCode == 0 && userData != null) {
                    playerId =  userData.getPlayerId();
                    // An unauthenticated result (0) records the uid and stops there, so no LOGIN,
                    // LOGIN_VERIFIED or LOGIN_FAILED follows. Any isAuth value other than 0 or 1
                    // does nothing.
                    if (userData.getIsAuth() == 0) {
                        AFSDK.getInstance().setValue("Game_Sdk_Uid", playerId);
                    }

                    if (1 == userData.getIsAuth()) {
                        // 已验证
                        AFSDK.getInstance().setValue("Game_Sdk_Uid", playerId);
                        ts = userData.getTs();
                        gameAuthSign = userData.getGameAuthSign();
                        playerLevel = userData.getPlayerLevel();
                        Operateed.dologin((Activity) mContext, playerId, "");

                        // The fields above are assigned before this post because doTryLogin reads
                        // them from static state when the handler runs it.
                        handler.sendEmptyMessage(LOGIN);
                    }
                }
                else {
                    AFSDK.getInstance().sendEmptyMessage(LOGIN_FAILED);
                    System.out.println("!!!!game login: onResult: retCode=" + retCode);
                }
            }

            @Override
            public void onChange() {
                System.out.println("!!!!game login: login changed!");
                // A login change is only reported to AFSDK as 1009; no stored login field is
                // reset.
                AFSDK.getInstance().sendEmptyMessage(1009);
            }
        }, 1);
    }

    private static void doTryLogin() {
        // The path is appended to the configured base, so a base of X gives X/check_login;
        // playerLevel is sent as text, for example 15 becomes "15".
        String url = AFSDK.getInstance().getValue("Client_Url") + "/check_login";
        RequestParams params = new RequestParams();
        params.put("gameAuthSign", gameAuthSign);
        params.put("playerId", playerId);
        params.put("ts", ts);
        params.put("playerLevel", String.valueOf(playerLevel));
        HttpUtil.get(url, params, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                System.out.println("!!! onSuccess response = " + response);
                try {
                    // Only status 1 reports LOGIN_VERIFIED and any other status sends 1005. A body
                    // without an integer status sends LOGIN_FAILED, and so does an HTTP failure.
                    if (response.getInt("status") == 1) {
                        //登陆成功
                        AFSDK.getInstance().sendEmptyMessage(LOGIN_VERIFIED);
                    }
                    else {
                        AFSDK.getInstance().sendEmptyMessage(1005);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AFSDK.getInstance().sendEmptyMessage(LOGIN_FAILED);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                System.out.println("!!! onFailure response = " + errorResponse);
                AFSDK.getInstance().sendEmptyMessage(LOGIN_FAILED);
            }
        });
    }

    private static void sendRoleInfo() {
        // Role data comes from AFSDK values. A role with the fixed name checked below is not
        // reported at all.
        String roleName = AFSDK.getInstance().getValue("Game_Role_Name");
        //不发送名称为“部队战士”的用户信息到服务器
        if (!roleName.equals("部队战士"))
        {
            String roleId = AFSDK.getInstance().getValue("Game_Role_Identityid");
            String roleLevel = AFSDK.getInstance().getValue("Game_Role_Level");
            String sid = AFSDK.getInstance().getValue("Game_Server_Id");
            String sName = AFSDK.getInstance().getValue("Game_Server_Name");
            String vip = AFSDK.getInstance().getValue("Game_Role_Vip_Level");
            String createTime = AFSDK.getInstance().getValue("Game_Role_Create_Date");
            Operateed.roleInfo1((Activity) mContext, sid, sName, roleName, roleId, roleLevel, vip, createTime);
        }
    }

    /**
     * Reports a charge to Operateed.Payment, where result is the "success" or "fail" passed from
     * SDK_ChargeCoin's pay callback.
     */
    private static void sendPayInfo(String result) {
        String cpid = AFSDK.getInstance().getValue("Game_Charge_Cpid");
        int charge_money = Integer.parseInt(AFSDK.getInstance().getValue("Game_Charge_Money"));
        String roleId = AFSDK.getInstance().getValue("Game_Role_Identityid");
        String roleName = AFSDK.getInstance().getValue("Game_Role_Name");
        String sid = AFSDK.getInstance().getValue("Game_Server_Id");
        String sName = AFSDK.getInstance().getValue("Game_Server_Name");
        String goodsName = AFSDK.getInstance().getValue("Game_Money_Name");
        String rate_str = AFSDK.getInstance().getValue("Rate");
        // This is the same conversion as in SDK_ChargeCoin. Rate "10" and money 6 give 60 coins
        // and a GoodsID of "60" plus the money name; the cast truncates, so Rate "0.5" and money 3
        // give 1.
        int coinNum = (int) (Float.parseFloat(rate_str) * charge_money);
        String GoodsID = coinNum + goodsName;

        String pay_type = AFSDK.getInstance().getValue("Game_Charge_Type");
        // Charge type "2" replaces the item with a fixed gift name and a count of 1, and GoodsID
        // then uses the money amount, so 6 gives "6" plus that name.
        if (pay_type.equals("2"))
        {
            goodsName = "活动礼包";
            coinNum = 1;
            GoodsID = charge_money + goodsName;
        }
        // The amount is passed multiplied by 100, so 6 becomes 600.0, and cpid is passed in two
        // positions.
        Operateed.Payment((Activity) mContext, sid, sName, roleName, roleId, cpid, goodsName, coinNum,  Double.valueOf(charge_money*100), GoodsID, cpid, result);
    }

    /**
     * Saves the server id, level, name and guild to HMS and only logs the result. It then calls
     * sendRoleInfo without waiting for HMS.
     */
    public static void SDK_OnEnterGame() {
        GamePlayerInfo gpi=new GamePlayerInfo();
        gpi.area = AFSDK.getInstance().getValue("Game_Server_Id");
        gpi.rank = AFSDK.getInstance().getValue("Game_Role_Level");
        gpi.role = AFSDK.getInstance().getValue("Game_Role_Name");
        gpi.sociaty = AFSDK.getInstance().getValue("Game_Role_Guild_Name");
        HMSAgent.Game.savePlayerInfo(gpi, new SaveInfoHandler() {

            @Override
            public void onResult(int retCode) {
                System.out.println("!!!!game savePlayerInfo: onResult=" + retCode);

            }
        });

        sendRoleInfo();
    }

    /**
     * Reports the same role data as entering the game does, without touching HMS.
     */
    public static void SDK_OnRoleCreate() {
        sendRoleInfo();
    }

    public static void SDK_OnRoleLevelUp() {

    }

    /**
     * Sends a GET with no parameters to the bare Client_Url. Each response sends AFSDK exactly one
     * of 1006 or 1007.
     */
    public static void SDK_CheckSession() {
        String url = AFSDK.getInstance().getValue("Client_Url");
        RequestParams params = new RequestParams();

        HttpUtil.get(url, params, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                Log.d("Cocos2dx", "!!! SDK_CheckSession response = " + response);
                // isOK is set before 1006 is sent, so if getInt throws, it stays false and 1007 is
                // sent instead.
                boolean isOK=false;
                try {
                    if (response.getInt("status") == 1) {
                        isOK = true;
                        AFSDK.getInstance().sendEmptyMessage(1006);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!isOK)
                    AFSDK.getInstance().sendEmptyMessage(1007);
            }
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                Log.d("Cocos2dx", "!!! onFailure response = " + errorResponse);
                AFSDK.getInstance().sendEmptyMessage(1007);
            }
        });
    }

    public static void SDK_SwitchAccount() {
        SDK_Login();
    }

    /**
     * Signs the HMS account out first and shows the quit dialog only if that succeeds. On failure
     * the code is only logged and no dialog appears.
     */
    public static void SDK_QuitDialog() {
        HMSAgent.Hwid.signOut(new SignOutHandler() {

            @Override
            public void onResult(int rtnCode, SignOutResult signOutResult) {
                if (rtnCode == 0 && signOutResult != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("退出？");
                    builder.setMessage("是否退出游戏？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        // Confirming finishes the activity and then ends the process.
                        public void onClick(DialogInterface dialog, int which) {
                            ((Activity) mContext).finish();
                            System.exit(0);
                        }

                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    // Touches outside the dialog do not dismiss it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else { // 退出登录失败
                    System.out.println("!!!退出登录失败：" + rtnCode);
                }
            }
        });
    }

    public static void SDK_EnterUserCenter() {
        AFSDK.getInstance().ToastMessage("请通过浮标进行操作");
    }

    /**
     * Builds a signed HMS pay request from AFSDK values. Every pay outcome then goes through
     * sendPayInfo.
     */
    public static void SDK_ChargeCoin() {
        //金额
        String charge_money_str = AFSDK.getInstance().getValue("Game_Charge_Money");
        //按Rate将金额换算成游戏币数量
        String rate_str = AFSDK.getInstance().getValue("Rate");
        // For example, money "6" and Rate "10" give 60 coins. The money value must be a whole
        // number for parseInt.
        int coinNum = (int) (Float.parseFloat(rate_str) * Integer.parseInt(charge_money_str));

        //订单号
        String cpid = AFSDK.getInstance().getValue("Game_Charge_Cpid");
        String sid = AFSDK.getInstance().getValue("Game_Server_Id");

        //商品价格
        String amountNum = String.format("%.2f", Float.valueOf(charge_money_str));

        //充值游戏币名称
        String game_money_name = AFSDK.getInstance().getValue("Game_Money_Name");

        //读取支付信息
        String pay_id = AFSDK.getInstance().getValue("Pay_Id"); //商户ID
        String app_id = AFSDK.getInstance().getValue("App_Id"); //应用ID
        String MerchantName = AFSDK.getInstance().getValue("MerchantName"); //商户名称
        String paycallback_url = AFSDK.getInstance().getValue("Pay_Callback_Url"); //支付回调URL

        // The amount has two decimals, so money "6" gives "6.00", while the name and description
        // use the coin count, such as "60" plus the money name.
        PayReq payReq = new PayReq();
        payReq.productName = "" + coinNum + game_money_name;
        payReq.productDesc = "" + coinNum + game_money_name;
        payReq.merchantId = pay_id;
        payReq.applicationID = app_id;
        payReq.amount = amountNum;
        // The order id cpid is the request id, and sendPayInfo later reads the same
        // Game_Charge_Cpid value.
        payReq.requestId = cpid;
        payReq.country = "CN";
        payReq.currency = "CNY";
        payReq.sdkChannel = 3;
        payReq.merchantName = MerchantName;
        payReq.serviceCatalog = "X6";
        // Signing takes the whole request, so it runs after every field is set; it uses the
        // private key loaded by SDK_Init.
        payReq.sign = PaySignUtil.calculateSignString(payReq, pay_priv_key);

        //请求支付服务

        HMSAgent.Pay.pay(payReq, new PayHandler() {
            @Override
            public void onResult(int retCode, PayResultInfo payInfo) {
                if (retCode == 0 && payInfo != null) {
                    // Even with a zero code the result is checked against pay_pub_key. Only a
                    // valid signature sends 1004 and reports "success"; otherwise 1005 is sent and
                    // "fail" is reported.
                    boolean checkRst = PaySignUtil.checkSign(payInfo, pay_pub_key);
                    System.out.println("!!!game pay: onResult: pay success and checksign=" + checkRst);
                    if (checkRst) {
                        //签名校验通过，发放商品
                        System.out.println("!!!支付成功并且验签成功，发放商品");
                        AFSDK.getInstance().sendEmptyMessage(1004);
                        sendPayInfo("success");
                    } else {
                        //支付成功，但是验签失败
                        AFSDK.getInstance().sendEmptyMessage(1005);
                        sendPayInfo("fail");
                        System.err.println("!!!签名失败，需要查询订单状态");
                    }
                } else if (retCode == -1005
                        || retCode == 30002
                        || retCode == 30005) {
                    //这些返回码只上报失败，不打印错误
                    sendPayInfo("fail");
                } else {
                    //支付失败
                    sendPayInfo("fail");
                    System.err.println("!!!game pay: onResult: pay fail=" + retCode);
                }
            }
        });
    }

    /**
     * Runs on the main thread through CHECK_UPDATE from SDK_Init. The result handler is empty, so
     * nothing waits for the check or reacts to it.
     */
    private static void checkUpdate() {
        //检查应用是否需要更新
        HMSAgent.checkUpdate((Activity) mContext, new CheckUpdateHandler() {
            @Override
            public void onResult(int rst) {
            }
        });
    }

}
