package com.renvarex.closeapps.closeallrunningapps.util.ads;

import android.app.Activity;

/**
 * Shows the loaded interstitial, if any, before the screens move on.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the loaded interstitial and calls back with true, or with none loaded calls back at
     * once with false.
     */
    public void showAd(Activity activity, AdShowCallback callback) {
        callback.onComplete(InterstitialHelper.getInstance().show());
    }

    /**
     * The splash screen's show: the same as showAd, with the ad its own request loaded.
     */
    public void loadSplashAd(Activity activity, AdShowCallback callback) {
        showAd(activity, callback);
    }
}
