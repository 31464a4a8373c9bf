/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.e.a;

import android.content.Context;

/**
 * Makes the native ad loader builder for an ad unit.
 */
public class fn {

    public fn(in factory, Context context, String adUnitId, b20 adapters) {
    }

    public Object a(Context context, boolean remote) {
        return new bo();
    }
}
