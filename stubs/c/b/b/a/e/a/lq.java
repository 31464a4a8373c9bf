/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.e.a;

/**
 * The loader state: the ad listener, null when none was set.
 */
public class lq {

    public em a;
}
