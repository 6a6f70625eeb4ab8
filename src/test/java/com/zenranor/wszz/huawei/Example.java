package com.zenranor.wszz.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.zenvenor.library.AFSDK;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example, out of the default test run: the app started under Robolectric, and the game's part,
 * printing each message number the app sends back. Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void play() throws Exception {
        GameServer server = new GameServer(0);
        Robolectric.buildActivity(MainActivity.class).setup();
        AFSDK sdk = AFSDK.getInstance();
        sdk.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                System.out.println("the game hears " + msg.what);
            }
        });
        sdk.setValue("Client_Url", server.url());
        // the player signed in to HMS on this phone
        HMSAgent.Game.setAccount(new GameUserData("player-1", 1, "1700000000", "auth-sign", 10));

        sdk.setValue("Game_Server_Id", "1");
        sdk.setValue("Game_Server_Name", "server one");
        sdk.setValue("Game_Role_Identityid", "role-1");
        sdk.setValue("Game_Role_Name", "hero");
        sdk.setValue("Game_Role_Level", "10");
        sdk.setValue("Game_Charge_Money", "6");
        sdk.setValue("Game_Charge_Cpid", "order-1");
        for (String fun : new String[] {"Fun_Init", "Fun_Login", "Fun_CheckSession", "Fun_OnRoleCreate",
                "Fun_OnEnterGame", "Fun_Charge", "Fun_EnterUserCenter"}) {
            System.out.println("the game calls " + fun);
            sdk.callFunction(fun);
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
        server.stop();
    }
}
