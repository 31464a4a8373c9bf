/*
 * Decides how the splash screen moves on. If the activity is still in the foreground, it asks
 * AdManager to load the splash ad and calls SplashA.skipToHelp 100 ms after the callback reports
 * completion. Otherwise it calls navigateToHelp directly, without an ad.
 */
package com.renvarex.closeapps.closeallrunningapps.ui;

import android.os.Handler;

import com.renvarex.closeapps.closeallrunningapps.util.ads.AdShowCallback;
import com.renvarex.closeapps.closeallrunningapps.util.ads.AdManager;

import com.renvarex.closeapps.closeallrunningapps.main.SplashA;

public class SplashAdRunnable implements Runnable {
    public final SplashA activity;

    public SplashAdRunnable(SplashA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.isInForeground) {
            AdManager.getInstance().loadSplashAd(this.activity, new AdShowCallback() {
                @Override
                public void onComplete(boolean isInstalled) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SplashA.skipToHelp(SplashAdRunnable.this.activity);
                        }
                    }, 100);
                }
            });
        } else {
            this.activity.navigateToHelp();
        }
    }
}
