package com.zenvenor.library;

import android.provider.Settings;

/** What the game learns of the device. */
public class MobileInfo {
    /** Hands the device's machine code to the game as the value Machine_Code. */
    public static void sendMachineCode() {
        AFSDK sdk = AFSDK.getInstance();
        sdk.setValue("Machine_Code",
                Settings.Secure.getString(sdk.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
