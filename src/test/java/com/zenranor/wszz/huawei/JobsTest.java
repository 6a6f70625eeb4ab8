/*
 * Drives the app under Robolectric the way Android and the game do. Before each test a fresh
 * MainActivity is set up, which runs AFSDK.init against the HMS and Ledi stubs. A Handler is also
 * installed to collect message numbers, and Client_Url is pointed at a local GameServer. Tests
 * call functions by name, idle the main looper so the posted methods run, and wait for the message
 * numbers they expect. They then check AFSDK values, stub state and the stubs' log lines.
 */
package com.zenranor.wszz.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.zenvenor.library.AFSDK;
import com.zenvenor.sdk.InitApplication;

import gameserver.GameServer;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of shared/JOBS.md, started as Android and the game start them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Filled by the handler only when the main looper is idled.
     */
    private final List<Integer> messages = new ArrayList<>();
    private final AFSDK sdk = AFSDK.getInstance();
    private GameServer server;
    private ActivityController<MainActivity> activity;

    @Before
    public void start() throws Exception {
        // Starts each test signed out; handing in null never triggers the stub's onChange.
        HMSAgent.Game.setAccount(null);
        // Port 0 lets the server pick a free port, which url() reports.
        server = new GameServer(0);
        // setup() runs create through resume, so init and the resume function have already run.
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        // The handler is set only after setup, so messages sent during start-up are logged but not
        // collected.
        sdk.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
            }
        });
        // Set after init, so it overrides any Client_Url from the settings file.
        sdk.setValue("Client_Url", server.url());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * callFunction only posts to the main thread; idling runs the method now, but replies that
     * come later over HTTP need await.
     */
    private void call(String fun) {
        sdk.callFunction(fun);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void await(int message) throws InterruptedException {
        // Checks every 20 ms, idling each time so messages posted from HTTP callbacks get
        // delivered; after 30 seconds it fails and lists what did arrive.
        for (long end = System.currentTimeMillis() + 30000; !messages.contains(message); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("no message " + message + ", only " + messages);
            }
        }
    }

    private static List<String> logs(String tag) {
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            logs.add(item.msg);
        }
        return logs;
    }

    @Test
    public void appStartInitialisesHmsLoadsSettingsAndStartsTheChannel() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof InitApplication);
        assertTrue(logs("HMSAgent").contains("init com.zenranor.wszz.huawei"));
        assertEquals("10001", sdk.getValue("Game_ID"));
        assertTrue(logs("LediDialogd").contains("quick 10001,1"));
        assertTrue(logs("HMSAgent").contains("connect"));
        // Waits up to 5 seconds for the first Operateed line without idling the main looper.
        for (long end = System.currentTimeMillis() + 5000; logs("Operateed").isEmpty(); Thread.sleep(20)) {
            assertTrue("channel info not fetched", System.currentTimeMillis() < end);
        }
        assertEquals("getChannelInfo com.zenranor.wszz.huawei", logs("Operateed").get(0));
    }

    @Test
    public void machineCodeIsHandedOnOnlyWithThePhoneStatePermission() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "machine-7");
        // Without READ_PHONE_STATE the code must not be handed on; the value is "" or an earlier
        // one.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotEquals("machine-7", sdk.getValue("Machine_Code"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A new activity runs init again, this time with the permission granted.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("machine-7", sdk.getValue("Machine_Code"));
    }

    @Test
    public void floatWindowIsShownOnResumeAndHiddenOnPause() {
        // Already logged, because setup in start() resumed the activity.
        assertTrue(logs("HMSAgent").contains("showFloatWindow"));
        activity.pause();
        assertTrue(logs("HMSAgent").contains("hideFloatWindow"));
        // Finishes the activity so that the destroy function also runs.
        activity.stop().destroy();
    }

    @Test
    public void initChecksForUpdatesAndAnswers1000() throws Exception {
        call("Fun_Init");
        await(1000);
        assertTrue(logs("HMSAgent").contains("checkUpdate"));
    }

    @Test
    public void loginOfAVerifiedPlayerIsCheckedByTheGameServer() throws Exception {
        // isAuth 1 and level 7; the level reaches the server as the text "7".
        HMSAgent.Game.setAccount(new GameUserData("player-1", 1, "1700000000", "auth-sign", 7));
        call("Fun_Login");
        await(1002);
        assertEquals("player-1", sdk.getValue("Game_Sdk_Uid"));
        // The trailing comma shows that the name handed to dologin is empty.
        assertTrue(logs("Operateed").contains("dologin player-1,"));
        assertEquals("auth-sign", server.checkLoginQuery.get("gameAuthSign"));
        assertEquals("player-1", server.checkLoginQuery.get("playerId"));
        assertEquals("1700000000", server.checkLoginQuery.get("ts"));
        assertEquals("7", server.checkLoginQuery.get("playerLevel"));
    }

    @Test
    public void loginRefusedFailedOrChanged() throws Exception {
        // start() cleared the account, so the stub login fails.
        call("Fun_Login");
        await(1003);
        assertFalse(messages.contains(1002));

        // The empty ts makes GameServer answer status 0.
        HMSAgent.Game.setAccount(new GameUserData("player-2", 1, "", "auth-sign", 1));
        call("Fun_SwitchAccount");
        await(1005);

        // A different account while signed in makes the stub call onChange on the stored login
        // handler.
        HMSAgent.Game.setAccount(new GameUserData("player-3", 1, "1700000000", "auth-sign", 1));
        await(1009);

        messages.clear();
        // With the server down, check_login cannot succeed although an account is set.
        server.stop();
        call("Fun_Login");
        await(1003);
        assertFalse(messages.contains(1002));
    }

    @Test
    public void sessionIsValidOnlyOnceThePlayerLoggedIn() throws Exception {
        // Before any check_login the server's session check answers status 0.
        call("Fun_CheckSession");
        await(1007);
        HMSAgent.Game.setAccount(new GameUserData("player-1", 1, "1700000000", "auth-sign", 7));
        call("Fun_Login");
        await(1002);
        call("Fun_CheckSession");
        // The earlier successful check_login made the server answer status 1.
        await(1006);
    }

    @Test
    public void quitDialogAsksAndCancelDismissesIt() {
        call("Fun_QuitDialog");
        assertTrue(logs("HMSAgent").contains("signOut"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出？", shadowOf(dialog).getTitle().toString());
        // The dismissal is posted, so the looper is idled before the dialog is checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void userCenterPointsToTheFloatWindow() {
        call("Fun_EnterUserCenter");
        assertEquals("请通过浮标进行操作", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sets the values the payment reads, then runs Fun_Init and Fun_Charge in that order, each
     * idled.
     */
    private void charge(String money) {
        sdk.setValue("Game_Charge_Money", money);
        sdk.setValue("Game_Charge_Cpid", "order-1");
        sdk.setValue("Game_Server_Id", "s1");
        sdk.setValue("Game_Role_Name", "hero");
        call("Fun_Init");
        call("Fun_Charge");
    }

    @Test
    public void chargeSignsTheRequestAndReportsAnUnpaidOneAsFailed() throws Exception {
        // No paid answer is set, so the stub answers cancelled with no result.
        charge("6");
        PayReq request = HMSAgent.Pay.request;
        // A charge of 6 is expected as 60 units and an amount of "6.00".
        assertEquals("60元宝", request.productName);
        assertEquals("6.00", request.amount);
        assertEquals("order-1", request.requestId);
        // Checks the request's sign against pay_pub_key with the stub's SHA256withRSA scheme.
        assertTrue(PaySignUtil.checkSign(request, sdk.getValue("pay_pub_key")));
        List<String> reports = logs("Operateed");
        assertTrue(reports.get(reports.size() - 1).endsWith(", fail]"));
        await(1000);
        // The unpaid charge must not report 1004.
        assertFalse(messages.contains(1004));
    }

    @Test
    public void paidChargeCountsOnlyWithAVerifiedSign() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // Replaces pay_pub_key, so the app verifies the result against this fresh key.
        sdk.setValue("pay_pub_key", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        PayResultInfo paid = new PayResultInfo();
        paid.orderID = "hw-1";
        paid.requestId = "order-1";
        paid.amount = "6.00";
        // Signs orderID, requestId and amount; the unset time is left out of the signed content.
        paid.sign = PaySignUtil.calculateSignString(paid,
                Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));
        HMSAgent.Pay.answerPaid(paid);
        // Type 2 is expected to report goods 活动礼包 with count 1, and 6 becomes money 600.0.
        sdk.setValue("Game_Charge_Type", "2");
        charge("6");
        await(1004);
        List<String> reports = logs("Operateed");
        assertEquals("Payment [s1, , hero, , order-1, 活动礼包, 1, 600.0, 6活动礼包, order-1, success]",
                reports.get(reports.size() - 1));

        // Changing the amount after signing breaks the sign, so the payment is reported as failed
        // with 1005.
        paid.amount = "600.00";
        HMSAgent.Pay.answerPaid(paid);
        // Type 1 gives 元宝 with count 60 for a charge of 6.
        sdk.setValue("Game_Charge_Type", "1");
        charge("6");
        await(1005);
        reports = logs("Operateed");
        assertTrue(reports.get(reports.size() - 1).endsWith(", 元宝, 60, 600.0, 60元宝, order-1, fail]"));
    }

    @Test
    public void enteringTheGameSavesPlayerInfoAndReportsTheRole() {
        sdk.setValue("Game_Server_Id", "s1");
        sdk.setValue("Game_Role_Level", "12");
        sdk.setValue("Game_Role_Name", "hero");
        sdk.setValue("Game_Role_Guild_Name", "guild");
        call("Fun_OnEnterGame");
        // Server id, level, role name and guild become area, rank, role and sociaty.
        assertTrue(logs("HMSAgent").contains("savePlayerInfo area=s1, rank=12, role=hero, sociaty=guild"));
        assertTrue(logs("Operateed").get(logs("Operateed").size() - 1).startsWith("roleInfo1 s1,"));
    }

    @Test
    public void roleCreateIsReportedButNotForTheDefaultSoldier() {
        sdk.setValue("Game_Role_Name", "hero");
        call("Fun_OnRoleCreate");
        assertTrue(logs("Operateed").get(logs("Operateed").size() - 1).contains(",hero,"));

        // Clears the logs so the check below sees only the calls that follow.
        ShadowLog.reset();
        sdk.setValue("Game_Role_Name", "部队战士");
        call("Fun_OnRoleCreate");
        call("Fun_OnEnterGame");
        // With this role name neither the role creation nor entering the game reports anything.
        assertTrue(logs("Operateed").isEmpty());
    }

    @Test
    public void roleLevelUpRunsAndAnUnknownFunctionIsOnlyLogged() {
        // Only checks that the call runs without throwing, since invoke rethrows what the SDK
        // method throws.
        call("Fun_OnRoleLevelUp");
        call("Fun_Unknown");
        assertTrue(logs("AFSDK").contains("no function registered as Fun_Unknown"));
    }
}
