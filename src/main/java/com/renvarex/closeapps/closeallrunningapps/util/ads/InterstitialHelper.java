package com.renvarex.closeapps.closeallrunningapps.util.ads;

import c.b.b.a.a.y.a_2;

/**
 * Shows the interstitial loaded by the splash request, once.
 */
public class InterstitialHelper {

    private static final InterstitialHelper INSTANCE = new InterstitialHelper();

    public static InterstitialHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the loaded interstitial and drops it, as an ad is shown only once. Returns false when
     * none is loaded.
     */
    public boolean show() {
        SplashAdManager adManager = SplashAdManager.getInstance();
        a_2 ad = adManager.loadedAd;
        if (ad == null) {
            return false;
        }
        adManager.loadedAd = null;
        ad.b();
        return true;
    }
}
