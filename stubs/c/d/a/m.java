/*
 * Stand-in for the obfuscated analytics SDK, which no registry serves. It records page names and
 * reaches no network.
 */
package c.d.a;

import android.content.Context;

/**
 * The task that would send the tracker's pages. Sending is not done here: the pages stay in n.
 */
public class m implements Runnable {

    public m(n tracker, Context context) {
    }

    @Override
    public void run() {
    }
}
