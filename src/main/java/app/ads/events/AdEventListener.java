package app.ads.events;

/**
 * Listener that notifies about Ad-related actions like when the ad is clicked etc.
 */
public interface AdEventListener {

    /**
     * The ad has been successfully loaded into container
     */
    void onAdLoaded();

    /**
     * The ad could not be loaded
     */
    void onAdFailedToLoad();

    /**
     * The user clicked the ad
     */
    void onAdClicked();

}
