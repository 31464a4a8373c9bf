package app.device;

/**
 * Details of the app itself.
 */
public class AppInfo {

    public String appKey;

    public String channel;

    public String version;

    public Platform platform;

    public String sdkVersion;

    public String pkg;

    public int versionCode;

    public int flags;

    /** Whether versionCode holds a value */
    public boolean versionCodeSet;

    /** Whether flags holds a value */
    public boolean flagsSet;

    public void seal(boolean value) {
        versionCodeSet = value;
    }

    public void sealFlags(boolean value) {
        flagsSet = value;
    }
}
