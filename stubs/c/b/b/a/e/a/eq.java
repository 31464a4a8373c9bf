/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.b.b.a.a.w.b_2;
import c.b.b.a.a.w.c_2;

/**
 * SDK start-up.
 */
public class eq {

    private static final eq INSTANCE = new eq();

    public static eq c() {
        return INSTANCE;
    }

    /**
     * Starts the SDK. The listener gets the status on the main looper; options are not read.
     */
    public void a(Context context, Object options, final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new b_2());
            }
        });
    }
}
