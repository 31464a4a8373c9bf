/*
 * Overrides a with an empty body; the NativeAdLoader constructor argument is not stored.
 */
package app.ads.loader;

import c.b.b.a.a.q;

/**
 * Do nothing
 */
public class NoopCallback extends q.a_2 {

    public NoopCallback(NativeAdLoader manager) {
    }

    @Override
    public void a() {

    }

}
