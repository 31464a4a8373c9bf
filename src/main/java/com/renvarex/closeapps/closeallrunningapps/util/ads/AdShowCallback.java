package com.renvarex.closeapps.closeallrunningapps.util.ads;

/**
 * Called once an interstitial request is done, whether or not an ad was shown.
 */
public interface AdShowCallback {

    /**
     * shown is true when an ad was shown, false when none was loaded.
     */
    void onComplete(boolean shown);
}
