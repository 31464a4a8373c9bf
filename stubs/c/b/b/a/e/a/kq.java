/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.b.b.a.a.l;

/**
 * The native ad loader. It never fills: each load ends in the ad listener failure with error 3,
 * on the main looper. With no ad listener the load ends silently.
 */
public class kq {

    public final lq a;

    public kq(lq a) {
        this.a = a;
    }

    public void a(yp request) throws RemoteException {
        final em listener = a.a;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.a.a(new l(3));
                }
            });
        }
    }
}
