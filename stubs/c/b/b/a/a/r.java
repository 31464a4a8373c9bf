/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.a;

/**
 * Video options, built from their builder.
 */
public class r {

    public final boolean a;

    public r(a_2 builder) {
        this.a = builder.a;
    }

    /**
     * Builder of video options; a is whether videos start muted.
     */
    public static class a_2 {
        public boolean a;
    }
}
