package app.ads.loader.api;

import app.ads.core.AdConfig;

/**
 * Interface for loading ads from AdMob
 */
public interface AdLoader {

    /**
     * Load ad from network based on information stored in {@link AdConfig} class
     */
    void loadAd();

    /**
     * Define configuration for this {@link AdLoader} to recognize relevant data
     * (ad identifier and container where we should place ads into).
     */
    void setConfig(AdConfig config);
}
