/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.e.a;

/**
 * Holds the client factory in f.b.
 */
public class kn {

    public static final kn f = new kn();

    public final in b = new in();
}
