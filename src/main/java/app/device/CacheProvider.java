/*
 * Lazily creates one shared CacheProvider, so every getInstance caller gets the same Cache; the
 * lock stops two first calls from making two instances.
 */
package app.device;

import android.content.Context;

/**
 * Holds the one Cache of the app.
 */
public class CacheProvider {
    private static CacheProvider instance;

    public Cache cache = new Cache();

    public static synchronized CacheProvider getInstance(Context context) {
        if (instance == null) {
            instance = new CacheProvider();
        }
        return instance;
    }
}
