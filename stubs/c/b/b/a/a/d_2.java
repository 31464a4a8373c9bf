/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.a;

import android.content.Context;

import c.b.b.a.e.a.kq;
import c.b.b.a.e.a.mm;

/**
 * A built native ad loader: the request parcel maker, the context and the loader to call.
 */
public class d_2 {

    public final mm a;
    public final Context b_4;
    public final kq c_4;

    public d_2(Context context, kq loader, mm parcels) {
        this.b_4 = context;
        this.c_4 = loader;
        this.a = parcels;
    }
}
