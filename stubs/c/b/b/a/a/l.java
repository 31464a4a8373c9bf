/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.a;

/**
 * A load error.
 */
public class l {

    /** Error code: 3 means no fill, the only error this stand-in gives. */
    public final int a;

    public l(int a) {
        this.a = a;
    }
}
