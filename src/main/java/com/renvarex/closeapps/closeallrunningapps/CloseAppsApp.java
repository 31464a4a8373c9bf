/*
 * Application entry point that publishes itself through a static field, fills AdController with
 * the configured ad unit entries, and passes a ResultCallback to eq.c().a; that callback writes
 * whatever result it receives into AdController.callback. It then registers an ActivityTracker for
 * activity lifecycle callbacks. onCreate runs before any activity or service of the app, so these
 * are in place when those components first look.
 */
package com.renvarex.closeapps.closeallrunningapps;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import c.b.b.a.e.a.eq;

import app.ads.core.AdController;
import app.ads.core.ResultCallback;
import app.main.common.base.ActivityTracker;
import com.renvarex.closeapps.closeallrunningapps.util.ads.AdManager;

import java.util.ArrayList;
import java.util.List;

public class CloseAppsApp extends Application {

    /**
     * Set in onCreate and read by CloseAppsService for resource lookups, so it stays null until
     * the Application has been created.
     */
    public static CloseAppsApp instance;
    public int counter = 0;
    public long lastTimestamp = -1;

    /**
     * Matches on substrings of the local class name, so any activity whose name contains
     * LauncherActivity, IntroActivity or AdActivity anywhere returns false.
     */
    public static boolean isTrackableActivity(CloseAppsApp app, Activity activity) {
        // launcher, intro and ad activities are not tracked
        return !activity.getLocalClassName().contains("LauncherActivity")
                && !activity.getLocalClassName().contains("IntroActivity")
                && !activity.getLocalClassName().contains("AdActivity");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AdManager.getInstance();
        // Entries are identified by key; an entry whose id string is empty keeps a null value but
        // is still added to the list.
        List<AdController.ResultEntry> results = new ArrayList<>();
        {
            AdController.ResultEntry entry = new AdController.ResultEntry();
            entry.key = "result_key";
            if (!TextUtils.isEmpty("ca-app-pub-0000000000000000/0000000000")) {
                entry.value = "ca-app-pub-0000000000000000/0000000000";
            }
            results.add(entry);
        }
        // ad unit for AdMob
        {
            AdController.ResultEntry entry = new AdController.ResultEntry();
            entry.key = "admob_result_key";
            if (!TextUtils.isEmpty("ca-app-pub-0000000000000000/0000000000")) {
                entry.value = "ca-app-pub-0000000000000000/0000000000";
            }
            results.add(entry);
        }
        // Replaces any list AdController held before.
        AdController.instance.results = results;


        ResultCallback resultCallback = new ResultCallback(AdController.instance);

        eq.c().a(this, null, resultCallback); // the initialization result is stored in AdController

        registerActivityLifecycleCallbacks(new ActivityTracker(this));

    }

}
