package app.device;

/**
 * Details of the network, the carrier and the locale.
 */
public class NetworkInfo {

    public AccessType accessType;

    public String accessSubType;

    public String operatorName;

    public String country;

    public String language;

    /** Offset from UTC in whole hours */
    public int timezoneOffset;

    /** Whether timezoneOffset holds a value */
    public boolean timezoneOffsetSet;

    public void seal(boolean value) {
        timezoneOffsetSet = value;
    }
}
