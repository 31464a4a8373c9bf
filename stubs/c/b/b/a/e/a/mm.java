/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.e.a;

import android.content.Context;

/**
 * Turns a request into what the loader takes. Here that is the request itself.
 */
public class mm {

    public static final mm a = new mm();

    public yp a(Context context, yp request) {
        return request;
    }
}
