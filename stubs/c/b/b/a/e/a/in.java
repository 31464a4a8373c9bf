/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.e.a;

/**
 * Client factory. It makes no remote client here.
 */
public class in {
}
