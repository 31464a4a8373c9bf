/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.a.y;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.b.b.a.a.e;
import c.b.b.a.a.l;

/**
 * An interstitial ad. None is ever loaded here.
 */
public abstract class a_2 {

    /**
     * Requests an interstitial. There is never a fill: the callback gets error 3 on the main
     * looper.
     */
    public static void a(Context context, String adUnitId, e request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(new l(3));
            }
        });
    }

    /**
     * Shows the ad.
     */
    public abstract void b();
}
