/*
 * A single shared instance connects the game to the channel class SDK, whose public static
 * no-argument methods it calls by reflection. init stores the activity, copies channel.properties
 * from the assets into a string map both sides share, then runs SDK.globalInit and
 * SDK.androidOnCreate. After that, callFunction turns a registered game-facing name into one of
 * SDK's method names and runs it on the main thread. Message numbers go back through the game's
 * Handler once setHandler has supplied one. Every method that uses the activity needs init to have
 * run first.
 */
package com.zenvenor.library;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The bridge between the game and the channel class com.zenvenor.sdk.SDK: the game calls SDK's methods by
 * registered names, shares string values with it and hears back message numbers.
 */
public class AFSDK {
    private static final String TAG = "AFSDK";
    private static final String SDK_CLASS = "com.zenvenor.sdk.SDK";
    private static final String SETTINGS = "channel.properties";
    private static AFSDK instance;

    /**
     * Shared string store; an unset name reads as "" through getValue.
     */
    private final Map<String, String> values = new HashMap<>();
    /**
     * Maps a game-facing function name to the name of a method on SDK.
     */
    private final Map<String, String> functions = new HashMap<>();
    private Activity activity;
    private Handler gameHandler;

    public static synchronized AFSDK getInstance() {
        if (instance == null) {
            instance = new AFSDK();
        }
        return instance;
    }

    /** Called by the launcher activity: loads the channel settings, then starts SDK. */
    public void init(Activity activity) {
        this.activity = activity;
        Properties settings = new Properties();
        // A missing or unreadable settings file is only logged; start-up goes on with whatever
        // settings were read, possibly none.
        try (InputStream in = activity.getAssets().open(SETTINGS)) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e(TAG, "channel settings not read", e);
        }
        // Settings become ordinary values, so a later setValue with the same name overwrites them.
        for (String name : settings.stringPropertyNames()) {
            setValue(name, settings.getProperty(name));
        }
        // These two are invoked directly on the calling thread, not through callFunction, so they
        // need no registration; globalInit always comes first.
        invoke("globalInit");
        invoke("androidOnCreate");
    }

    public Context getContext() {
        return activity;
    }

    public void setHandler(Handler handler) {
        gameHandler = handler;
    }

    public void registerFunction(String fun, String method) {
        functions.put(fun, method);
    }

    /** Runs the method registered under fun on the main thread. */
    public void callFunction(String fun) {
        final String method = functions.get(fun);
        if (method == null) {
            Log.e(TAG, "no function registered as " + fun);
            return;
        }
        // The method runs later on the main thread, not before callFunction returns, so its
        // effects are not visible to the caller straight away.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                invoke(method);
            }
        });
    }

    private void invoke(String method) {
        try {
            // getMethod finds only public methods without parameters, and invoke(null) passes no
            // receiver, so each method must be static.
            Class.forName(SDK_CLASS).getMethod(method).invoke(null);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(method, e.getCause());
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "no method " + SDK_CLASS + "." + method, e);
        }
    }

    public String getValue(String name) {
        String value = values.get(name);
        return value == null ? "" : value;
    }

    public void setValue(String name, String value) {
        values.put(name, value);
    }

    public void sendEmptyMessage(int what) {
        Log.d(TAG, "message " + what);
        // Messages sent before setHandler are only logged, not queued for later.
        if (gameHandler != null) {
            gameHandler.sendEmptyMessage(what);
        }
    }

    /**
     * Uses the singleton's activity, so it needs init to have run.
     */
    public static boolean getJurisdiction() {
        return getInstance().activity.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void ToastMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
