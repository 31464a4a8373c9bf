/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.a;

/**
 * Holds the video lifecycle callback.
 */
public class q {

    /**
     * Video lifecycle callback. a() is called when a video ends; no video plays here.
     */
    public abstract static class a_2 {

        public void a() {
        }
    }
}
