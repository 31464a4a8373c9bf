/*
 * Stand-in for the obfuscated analytics SDK, which no registry serves. It records page names and
 * reaches no network.
 */
package c.d.a;

import android.content.Context;

/**
 * Entry point: the shared tracker in a.
 */
public class b_2 {

    public static n a = new n();

    /**
     * Called when a page resumes: sets the tracker up on first use.
     */
    public static void a(Context context) {
        if (!a.f) {
            a.a(context);
        }
    }
}
