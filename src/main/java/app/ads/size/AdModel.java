package app.ads.size;

/**
 * Represents size of ad inside container
 */
public enum AdModel {
    /**
     * The constants carry no size values. The meaning of each is decided where AdContainer.model
     * is read.
     */
    AD_MODEL_LARGE,
    AD_MODEL_BIG,
    AD_MODEL_LIGHT_BIG,
    AD_MODEL_LIGHT_MIDDLE,
    AD_MODEL_MIDDLE
}
