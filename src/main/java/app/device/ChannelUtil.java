package app.device;

import android.content.Context;

/**
 * Reads the channel the app declares.
 */
public class ChannelUtil {

    /** The "app_channel" meta-data of the manifest, null when none */
    public static String getChannel(Context context) {
        return DeviceUtil.getAppChannel(context);
    }
}
