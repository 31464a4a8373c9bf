/*
 * Stand-in for the obfuscated ad SDK, which no registry serves. It never fills and reaches no
 * network.
 */
package c.b.b.a.e.a;

import android.os.RemoteException;

/**
 * Native ad loader builder. Only the ad listener is kept, as that is where a load ends.
 */
public class bo {

    private final lq loader = new lq();

    public void a(g50 nativeAdListener) throws RemoteException {
    }

    public void a(rt options) throws RemoteException {
    }

    public void a(em adListener) throws RemoteException {
        loader.a = adListener;
    }

    public kq b() throws RemoteException {
        return new kq(loader);
    }
}
