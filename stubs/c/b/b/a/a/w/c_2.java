/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.a.w;

/**
 * Receives the initialization status.
 */
public interface c_2 {

    void a(b_2 status);
}
