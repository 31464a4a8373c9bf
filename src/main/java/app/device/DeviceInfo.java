/*
 * Plain holder of device details, filled field by field; buildTime is a primitive long, so
 * buildTimeSet tells a real value from the default 0.
 */
package app.device;

/**
 * Details of the device.
 */
public class DeviceInfo {

    public String deviceId;

    public String androidId;

    public String androidIdMd5;

    public float density;

    public String model;

    public String osName;

    public String osVersion;

    public Resolution resolution;

    public String board;

    public String brand;

    public long buildTime;

    public String manufacturer;

    public String buildId;

    public String device;

    /** Whether buildTime holds a value */
    public boolean buildTimeSet;

    /**
     * Changes only the flag; buildTime itself must be assigned separately.
     */
    public void seal(boolean value) {
        buildTimeSet = value;
    }
}
