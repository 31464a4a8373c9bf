/*
 * Builds the payload for one report. Queued report tasks and any pending session are drained from
 * shared state under the object's lock, and each task writes into the payload. App, device and
 * network descriptors are built once, cached in fields and reused by later reports. Location,
 * config, cache and user identity are looked up fresh on each call; lookup failures leave empty or
 * null entries instead of aborting the report.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.agent.common.AgentConfig;
import app.agent.common.UserAccount;
import app.agent.common.UserStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DeviceInfoCollector {
    /**
     * Tasks waiting to write into the next report; fillReport applies and clears them under the
     * same lock that guards additions.
     */
    public List<ReportTask> pending = new ArrayList<ReportTask>();
    public Context context = null;
    public Session session = null;
    public AppInfo appInfo = null;
    public DeviceInfo deviceInfo = null;
    public NetworkInfo networkInfo = null;

    public DeviceInfoCollector(Context context) {
        this.context = context;
    }

    /**
     * A pending session counts as one item, so one queued task plus a session gives 2.
     */
    public synchronized int pendingCount() {
        int count = pending.size();
        if (null != session) {
            ++count;
        }

        return count;
    }

    public synchronized void addListener(ReportTask listener) {
        pending.add(listener);
    }

    public synchronized void setSession(Session session) {
        this.session = session;
    }

    /**
     * With no channel the method returns at once, leaving the report untouched and the queued
     * tasks and session in place for a later call.
     */
    public void fillReport(ReportPayload report) {
        String channel = ChannelUtil.getChannel(context);
        if (null == channel) {
            return;
        }

        synchronized (this) {
            if (null != session) {
                // The session is attached only when no tasks are queued, but it is cleared either
                // way, so a session that arrives alongside tasks never reaches a report.
                if (pending.isEmpty()) {
                    report.session = session;
                }
                session = null;
            }

            // Tasks run in the order they were added and all receive the same channel; the list is
            // cleared only after every task has run.
            for (ReportTask task : pending) {
                task.apply(report, channel);
            }
            pending.clear();
        }

        report.appInfo = getAppInfo();
        report.deviceInfo = getDeviceInfo();
        report.networkInfo = getNetworkInfo();

        LocationInfo locationInfo;

        try {
            locationInfo = LocationProvider.getLocation(context);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed location lookup still yields an empty LocationInfo, unlike config and cache
            // below, which become null.
            locationInfo = new LocationInfo();
        }
        report.locationInfo = locationInfo;

        ConfigInfo configInfo;
        try {
            configInfo = ConfigLoader.getInstance(context).getConfig();
        } catch (Exception e) {
            e.printStackTrace();
            configInfo = null;
        }
        report.configInfo = configInfo;

        Cache cache;
        try {
            cache = CacheProvider.getInstance(context).cache;
        } catch (Exception e) {
            e.printStackTrace();
            cache = null;
        }
        report.cache = cache;

        UserIdentity userIdentity;
        String[] identity;
        // The in-memory account wins when both provider and user id are non-empty; otherwise the
        // stored preferences are consulted.
        if (!TextUtils.isEmpty(UserAccount.current[0]) && !TextUtils.isEmpty(UserAccount.current[1])) {
            identity = UserAccount.current;
        } else if (context != null) {
            // fall back to the account stored in the preferences
            if (UserStore.getInstance(context) == null) {
                // This throws out of fillReport after the lock is released, so the drained tasks
                // and descriptors already set on the report stay set.
                throw new NullPointerException();
            }
            SharedPreferences preferences = UserStore.appContext.getSharedPreferences(
                    "mobclick_agent_user_" + UserStore.prefsSuffix, Context.MODE_PRIVATE);
            String provider = preferences.getString("au_p", null);
            String userId = preferences.getString("au_u", null);
            if (provider != null && userId != null) {
                // The stored values are written into the shared UserAccount.current array itself,
                // so later reports take the in-memory branch without reading preferences.
                identity = UserAccount.current;
                identity[0] = provider;
                identity[1] = userId;
            } else {
                identity = null;
            }
        } else {
            identity = null;
        }
        if (identity == null || TextUtils.isEmpty(identity[0]) || TextUtils
            .isEmpty(identity[1])) {
            userIdentity = null;
        } else {
            userIdentity = new UserIdentity(identity[0], identity[1]);
        }

        report.userIdentity = userIdentity;
    }

    public synchronized AppInfo getAppInfo() {
        // The descriptor is built once; because collectAppInfo swallows its own exceptions, a
        // partly filled object is cached and never rebuilt.
        if (null == appInfo) {
            appInfo = new AppInfo();
            collectAppInfo(context);
        }

        return appInfo;
    }

    /**
     * Relies on appInfo having been assigned first, as getAppInfo does.
     */
    public final void collectAppInfo(Context context) {
        try {
            appInfo.appKey = AgentConfig.getAppKey(context);

            if (AgentConfig.channel == null) {
                // The channel is resolved once and kept in a static field shared by every
                // collector.
                AgentConfig.channel = DeviceUtil.getAppChannel(context);
            }
            appInfo.channel = AgentConfig.channel;
            appInfo.version = DeviceUtil.getVersionName(context);
            appInfo.platform = Platform.ANDROID;
            appInfo.sdkVersion = "5.4.1";
            appInfo.pkg = DeviceUtil.getPackageName(context);
            // A version code that is not a plain integer throws here and skips every later
            // assignment, including the seal and flag calls.
            appInfo.versionCode = Integer.parseInt(DeviceUtil.getVersionCode(context));

            appInfo.seal(true);
            appInfo.flags = 0;
            appInfo.sealFlags(true);

            appInfo.sdkVersion = "5.4.1";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized DeviceInfo getDeviceInfo() {
        if (null == deviceInfo) {
            deviceInfo = new DeviceInfo();
            collectDeviceInfo(context);
        }

        return deviceInfo;
    }

    public final void collectDeviceInfo(Context context) {
        try {
            deviceInfo.deviceId = DeviceUtil.getDeviceId();
            deviceInfo.androidId = DeviceUtil.getAndroidId(context);
            // The raw id is read a second time to produce its MD5 hash.
            deviceInfo.androidIdMd5 = HashUtil.md5(DeviceUtil.getAndroidId(context));

            deviceInfo.density = DeviceUtil.getDensity(context);
            deviceInfo.model = Build.MODEL;
            deviceInfo.osName = "Android";
            deviceInfo.osVersion = Build.VERSION.RELEASE;
            int resolution[] = DeviceUtil.getResolution(context);
            if (null != resolution) {
                // The second element of the returned pair is passed as the first constructor
                // argument; a null pair leaves resolution unset.
                deviceInfo.resolution = new Resolution(resolution[1], resolution[0]);
            }

            deviceInfo.board = Build.BOARD;
            deviceInfo.brand = Build.BRAND;
            deviceInfo.buildTime = Build.TIME;

            // Fields set after this seal call still run, so manufacturer, build id and device are
            // filled in unless an earlier step threw.
            deviceInfo.seal(true);

            deviceInfo.manufacturer = Build.MANUFACTURER;
            deviceInfo.buildId = Build.ID;
            deviceInfo.device = Build.DEVICE;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized NetworkInfo getNetworkInfo() {
        if (null == networkInfo) {
            networkInfo = new NetworkInfo();
            collectNetworkInfo(context);
        }

        return networkInfo;
    }

    public final void collectNetworkInfo(Context context) {
        try {
            String[] netInfo = DeviceUtil.getNetworkAccessMode(context);
            // Only the exact strings "Wi-Fi" and "2G/3G" map to known types; anything else is
            // recorded as unknown.
            if ("Wi-Fi".equals(netInfo[0])) {
                networkInfo.accessType = AccessType.ACCESS_TYPE_WIFI;
            } else if ("2G/3G".equals(netInfo[0])) {
                networkInfo.accessType = AccessType.ACCESS_TYPE_2G_3G;
            } else {
                networkInfo.accessType = AccessType.ACCESS_TYPE_UNKNOWN;
            }
            // An empty subtype leaves the field at its prior value.
            if (!"".equals(netInfo[1])) {
                networkInfo.accessSubType = netInfo[1];
            }

            String operatorName = "Unknown";
            try {
                // Any failure, such as the service being unavailable, keeps "Unknown" as the
                // operator name.
                operatorName = ((TelephonyManager) context.getSystemService("phone")).getNetworkOperatorName();
            } catch (Exception e) {
                // keep the default name
            }
            networkInfo.operatorName = operatorName;

            String[] localeInfo = new String[2];
            try {
                Locale locale = DeviceUtil.getLocale(context);
                if (locale != null) {
                    localeInfo[0] = locale.getCountry();
                    localeInfo[1] = locale.getLanguage();
                }
                // A null locale leaves both entries null, so both become "Unknown" here.
                if (TextUtils.isEmpty(localeInfo[0])) {
                    localeInfo[0] = "Unknown";
                }
                if (TextUtils.isEmpty(localeInfo[1])) {
                    localeInfo[1] = "Unknown";
                }
            } catch (Exception e) {
                // keep what was found so far
            }
            networkInfo.country = localeInfo[0];
            networkInfo.language = localeInfo[1];

            // offset from UTC in whole hours, 8 when it cannot be determined
            int timezoneOffset;
            try {
                Calendar calendar = Calendar.getInstance(DeviceUtil.getLocale(context));
                if (calendar != null) {
                    // The raw offset excludes daylight saving and integer division truncates
                    // toward zero, so +5:30 (19800000 ms) gives 5 and -3:30 gives -3.
                    timezoneOffset = calendar.getTimeZone().getRawOffset() / 3600000;
                } else {
                    timezoneOffset = 8;
                }
            } catch (Exception e) {
                timezoneOffset = 8;
            }
            networkInfo.timezoneOffset = timezoneOffset;

            // Reached only when every step above succeeded, since any exception jumps to the outer
            // handler.
            networkInfo.seal(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
