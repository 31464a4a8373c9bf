/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.e.a;

/**
 * Native ad options. None of them matter here.
 */
public class rt {

    public rt(int version, boolean returnUrlsForImages, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, xq videoOptions,
              boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
