/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.e.a;

/**
 * Wraps the native ad listener, which is never called here.
 */
public class g50 {

    public g50(c.b.b.a.a.a0.b_2.b_3 listener) {
    }
}
