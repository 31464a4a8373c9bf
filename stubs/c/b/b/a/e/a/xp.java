/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad request builder; d holds the test device ids.
 */
public class xp {

    public final List<String> d = new ArrayList<>();
}
