/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.e.a;

/**
 * Mediation adapter creator. There are no adapters here.
 */
public class b20 {
}
