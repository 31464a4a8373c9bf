/*
 * Groups the parts of one report; each field is public and stays null until something assigns it.
 */
package app.device;

/**
 * The report DeviceInfoCollector.fillReport fills.
 */
public class ReportPayload {

    public Session session;

    public AppInfo appInfo;

    public DeviceInfo deviceInfo;

    public NetworkInfo networkInfo;

    public LocationInfo locationInfo;

    public ConfigInfo configInfo;

    public Cache cache;

    public UserIdentity userIdentity;
}
