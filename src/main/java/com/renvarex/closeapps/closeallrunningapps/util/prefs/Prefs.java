package com.renvarex.closeapps.closeallrunningapps.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvarex.closeapps.closeallrunningapps.CloseAppsApp;

/**
 * The app's preferences. The application context is looked up on each call, so this can be
 * reached before the app has started.
 */
public class Prefs {

    public static final Prefs instance = new Prefs();

    private SharedPreferences prefs() {
        return CloseAppsApp.instance.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
