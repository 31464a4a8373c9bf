/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.a;

/**
 * Ad event listener. Both events are empty here, so subclasses override only what they need.
 */
public abstract class c_2 {

    /**
     * The ad failed to load.
     */
    public void a(l error) {
    }

    /**
     * The ad was clicked.
     */
    public void p() {
    }
}
