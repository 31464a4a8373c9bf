/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.a.a0;

/**
 * A native ad. No native ad is ever loaded here.
 */
public abstract class b_2 {

    /**
     * Receives a loaded native ad. It is never called here, since no ad loads.
     */
    public interface b_3 {
    }
}
