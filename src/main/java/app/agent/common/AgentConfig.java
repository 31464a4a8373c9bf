package app.agent.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The app key and channel of the analytics agent.
 */
public class AgentConfig {

    /** The channel, read from the manifest on first use */
    public static String channel;

    /** The "app_key" meta-data of the manifest, null when none */
    public static String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData.getString("app_key");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
