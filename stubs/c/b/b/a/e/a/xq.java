/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.e.a;

import c.b.b.a.a.r;

/**
 * Wraps the video options.
 */
public class xq {

    public xq(r videoOptions) {
    }
}
