package app.device;

/**
 * The last known location; all zero when there is none.
 */
public class LocationInfo {

    public double latitude;

    public double longitude;

    /** Time of the fix in milliseconds since the epoch */
    public long time;
}
