package com.renvarex.closeapps.closeallrunningapps.util.ads;

import c.b.b.a.a.l;
import c.b.b.a.a.y.a_2;
import c.b.b.a.a.y.b_2;

/**
 * Load callback of the splash interstitial: stores the loaded ad, and clears it on failure.
 */
public class AdLoadListener extends b_2 {

    public final SplashAdManager manager;

    public AdLoadListener(SplashAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(a_2 ad) {
        manager.loadedAd = ad;
    }

    @Override
    public void a(l error) {
        manager.loadedAd = null;
    }
}
