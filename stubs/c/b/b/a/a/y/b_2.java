/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.a.y;

import c.b.b.a.a.l;

/**
 * Load callback for an interstitial: a(a_2) on load, a(l) on failure.
 */
public abstract class b_2 {

    public abstract void a(a_2 ad);

    public abstract void a(l error);
}
