package app.device;

/**
 * How the device reaches the network.
 */
public enum AccessType {
    ACCESS_TYPE_WIFI,
    ACCESS_TYPE_2G_3G,
    ACCESS_TYPE_UNKNOWN
}
