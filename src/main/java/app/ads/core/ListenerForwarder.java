/*
 * Relays each of the three ad events to the listener held by its AdContainer. It reads
 * container.listener at the moment the event arrives, so a listener set or replaced after
 * construction still receives later events; while that field is null, the event is dropped.
 */
package app.ads.core;

import app.ads.events.AdEventListener;

/**
 * Forwards ad events to the listener set in {@link AdContainer}, if there is one
 */
public class ListenerForwarder extends AdController.EmptyListener {

    public final AdController manager;
    public final AdContainer container;

    public ListenerForwarder(AdController manager, AdContainer container) {
        // EmptyListener is an inner class of AdController, so its constructor needs an enclosing
        // AdController instance, which is supplied here before the fields are set.
        manager.super();
        this.manager = manager;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        AdEventListener listener = container.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad() {
        AdEventListener listener = container.listener;
        if (listener != null) {
            listener.onAdFailedToLoad();
        }
    }

    @Override
    public void onAdClicked() {
        AdEventListener listener = container.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

}
