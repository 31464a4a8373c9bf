/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.a.w;

/**
 * The initialization status handed to {@link c_2}. With no ad networks behind it, it holds nothing.
 */
public class b_2 {
}
