/*
 * Builds and sends one native ad request each time loadAd runs, using the ad unit id and context
 * from the AdConfig given to setConfig, which must come first because loadAd dereferences config
 * and config.container. NativeAdListener and AdListenerImpl are attached to the builder so their
 * callbacks reach back to this loader's config. Each configuration step catches and logs its own
 * RemoteException, so a failed step is skipped and the remaining steps still run.
 */
package app.ads.loader;

import android.content.Context;
import android.os.RemoteException;

import app.ads.core.AdConfig;
import app.ads.loader.api.AdLoader;

import c.b.b.a.e.a.b20;
import c.b.b.a.e.a.bo;
import c.b.b.a.e.a.em;
import c.b.b.a.e.a.fn;
import c.b.b.a.e.a.g50;
import c.b.b.a.e.a.in;
import c.b.b.a.e.a.kn;
import c.b.b.a.e.a.kq;
import c.b.b.a.e.a.lq;
import c.b.b.a.e.a.mm;
import c.b.b.a.e.a.rt;
import c.b.b.a.e.a.xp;
import c.b.b.a.e.a.xq;
import c.b.b.a.e.a.yp;

import java.util.Objects;

/**
 * Loads a native ad from the AdMob service for the ad unit stored in its {@link AdConfig}.
 * @see AdLoader
 */
public class NativeAdLoader implements AdLoader {

    public AdConfig config;

    @Override
    public void setConfig(AdConfig config) {
        this.config = config;
    }

    @Override
    public void loadAd() {
        AdConfig config = this.config;
        Context context = config.container.context;
        String adUnitId = config.adUnitId;
        // Throws a NullPointerException carrying this message when the container has no context;
        // adUnitId is not checked at all.
        Objects.requireNonNull(context, "context cannot be null");
        in clientFactory = kn.f.b;
        b20 adapterCreator = new b20();
        bo builder = (bo) new fn(clientFactory, context, adUnitId, adapterCreator).a(context, false);
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        try {
            builder.a(new g50(nativeAdListener));
        } catch (RemoteException e) {
            c.b.b.a.b.l.d_2.d("Failed to add google native ad listener", e);
        }
        c.b.b.a.a.r.a_2 videoOptionsBuilder = new c.b.b.a.a.r.a_2();
        videoOptionsBuilder.a = true;
        c.b.b.a.a.r videoOptions = new c.b.b.a.a.r(videoOptionsBuilder);
        try {
            builder.a(new rt(4, false, -1, false, 1, new xq(videoOptions), false, 0));
        } catch (RemoteException e) {
            c.b.b.a.b.l.d_2.d("Failed to specify native ad options", e);
        }
        AdListenerImpl adListener = new AdListenerImpl(this);
        try {
            builder.a(new em(adListener));
        } catch (RemoteException e) {
            c.b.b.a.b.l.d_2.d("Failed to set AdListener.", e);
        }
        c.b.b.a.a.d_2 adLoader;
        try {
            // If building fails, a loader is constructed from fresh objects instead, so the
            // request below is still issued.
            adLoader = new c.b.b.a.a.d_2(context, builder.b(), mm.a);
        } catch (RemoteException e) {
            c.b.b.a.b.l.d_2.c("Failed to build AdLoader.", e);
            lq fallbackLoader = new lq();
            adLoader = new c.b.b.a.a.d_2(context, new kq(fallbackLoader), mm.a);
        }
        xp requestBuilder = new xp();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        yp request = new yp(requestBuilder);
        try {
            // A failed request is only logged: loadAd returns normally and nothing here notifies
            // the config's listener.
            adLoader.c_4.a(adLoader.a.a(adLoader.b_4, request));
        } catch (RemoteException e) {
            c.b.b.a.b.l.d_2.c("Failed to load ad.", e);
        }
    }
}
