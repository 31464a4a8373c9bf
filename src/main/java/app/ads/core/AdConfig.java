package app.ads.core;

import app.ads.events.AdEventListener;

/**
 * This class contains all configuration data needed to load an ad
 */
public class AdConfig {

    /** AdMob ad unit identifier */
    public String adUnitId;

    /** Reference to {@link AdContainer} */
    public AdContainer container;

    /** Listener that receives ad events */
    public AdEventListener listener;

    /**
     * Only the ad unit id is set here. container and listener start null and must be assigned
     * before NativeAdLoader.loadAd, which reads container.context.
     */
    public AdConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
