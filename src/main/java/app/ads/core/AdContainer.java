package app.ads.core;

import android.content.Context;
import android.widget.FrameLayout;

import app.ads.events.AdEventListener;
import app.ads.size.AdModel;

/**
 * Holds the frame layout that ads are loaded into, together with its settings.
 */
public class AdContainer {

    /** Title of ad container (e.g. tab name or ad placement) */
    public String title;

    /** {@link FrameLayout} container for loading ads */
    public FrameLayout frame;

    /** Size and look of the ad */
    public AdModel model;

    /** Context (for loading resources etc.) */
    public Context context;

    /** Listener that should be called on ad-related events */
    public AdEventListener listener;

    /**
     * Only the context is set here. frame, model, title and listener stay null until assigned.
     * ListenerForwarder tolerates a null listener.
     */
    public AdContainer(Context context) {
        this.context = context;
    }

}
