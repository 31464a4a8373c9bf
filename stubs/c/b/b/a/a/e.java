/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.a;

/**
 * An ad request, built from its builder.
 */
public class e {

    public e(a_2 builder) {
    }

    /**
     * Builder of an ad request. It has nothing to set here.
     */
    public static class a_2 {
    }
}
