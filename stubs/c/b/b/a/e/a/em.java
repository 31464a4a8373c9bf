/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.e.a;

import c.b.b.a.a.c_2;

/**
 * Wraps the ad listener that a load ends in.
 */
public class em {

    public final c_2 a;

    public em(c_2 a) {
        this.a = a;
    }
}
