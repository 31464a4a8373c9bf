package com.renvarex.closeapps.closeallrunningapps.util.ads;

import c.b.b.a.a.y.a_2;

/**
 * Holds the splash screen's interstitial request: its ad unit id and the ad it loaded.
 */
public class SplashAdManager {

    private static final SplashAdManager INSTANCE = new SplashAdManager();

    /** Null until SplashA sets it. */
    public String adUnitId;

    /** The loaded interstitial; null when none is loaded or it has been shown. */
    public a_2 loadedAd;

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }
}
