package app.device;

/**
 * The cache handed out by CacheProvider and sent with each report.
 */
public class Cache {
}
