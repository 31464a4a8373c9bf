/*
 * Relays the failure and click callbacks to the AdEventListener in the owning NativeAdLoader's
 * config, reading it at call time; load success is not relayed by this class, and a null listener
 * drops the event.
 */
package app.ads.loader;

import app.ads.events.AdEventListener;

import c.b.b.a.a.l;

/**
 * Passes AdMob ad events on to the listener of the loader's {@link app.ads.core.AdConfig}
 */
public class AdListenerImpl extends c.b.b.a.a.c_2 {

    public final NativeAdLoader manager;

    public AdListenerImpl(NativeAdLoader manager) {
        this.manager = manager;
    }

    /**
     * The error argument is not passed on, so listeners only learn that loading failed, not why.
     */
    @Override
    public void a(l errorCode) {
        AdEventListener listener = manager.config.listener;
        if (listener != null) {
            listener.onAdFailedToLoad();
        }
    }

    @Override
    public void p() {
        AdEventListener listener = manager.config.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

}
