/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.e.a;

/**
 * An ad request, built from its builder.
 */
public class yp {

    public yp(xp builder) {
    }
}
