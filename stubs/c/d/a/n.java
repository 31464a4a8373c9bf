/*
 * Stand-in for the obfuscated analytics SDK, which no registry serves. It records page names and
 * reaches no network.
 */
package c.d.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Page tracker: c_4 records the page names; f is set once a(Context) has run.
 */
public class n {

    public final a_2 c_4 = new a_2();

    public boolean f;

    public void a(Context context) {
        f = true;
    }

    /**
     * The recorded page names, in order.
     */
    public static class a_2 {

        public final List<String> a = new ArrayList<>();

        public void b(String page) {
            a.add(page);
        }
    }
}
