package app.ads.loader;

/**
 * Implements basic callback for native ad service
 */
public class NativeAdListener implements c.b.b.a.a.a0.b_2.b_3 {

    /**
     * The loader that created this listener in loadAd.
     */
    public final NativeAdLoader manager;

    public NativeAdListener(NativeAdLoader manager) {
        this.manager = manager;
    }

}
