package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Reads details of the app and the device.
 */
public class DeviceUtil {

    /** The "app_channel" meta-data of the manifest, null when none */
    public static String getAppChannel(Context context) {
        return getMetaData(context, "app_channel");
    }

    /** The named meta-data of the manifest's application, null when none */
    public static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData.getString(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The version name, "" when it cannot be read */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The version code as text, "" when it cannot be read */
    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The hardware serial number the system reports */
    public static String getDeviceId() {
        return Build.SERIAL;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** {width, height} in pixels, null when it cannot be read */
    public static int[] getResolution(Context context) {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return new int[] {metrics.widthPixels, metrics.heightPixels};
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * {label, subtype}: "Wi-Fi" or "2G/3G" with the mobile subtype name, else "Unknown" with an
     * empty subtype.
     */
    public static String[] getNetworkAccessMode(Context context) {
        String[] mode = new String[] {"Unknown", ""};
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    mode[0] = "Wi-Fi";
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    mode[0] = "2G/3G";
                    mode[1] = info.getSubtypeName();
                }
            }
        } catch (Exception e) {
            // no network state permission: unknown
        }
        return mode;
    }

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }
}
