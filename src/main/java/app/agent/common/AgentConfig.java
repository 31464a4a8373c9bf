package app.agent.common;

import android.content.Context;

import app.device.DeviceUtil;

/**
 * The app key and channel of the analytics agent.
 */
public class AgentConfig {

    /** The channel, read from the manifest on first use */
    public static String channel;

    /** The "app_key" meta-data of the manifest, null when none */
    public static String getAppKey(Context context) {
        return DeviceUtil.getMetaData(context, "app_key");
    }
}
