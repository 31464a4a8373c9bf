package app.device;

import android.content.Context;

/**
 * Loads the config the app has stored in its "agent_config" preferences.
 */
public class ConfigLoader {
    private Context context;

    public ConfigLoader(Context context) {
        this.context = context;
    }

    public static ConfigLoader getInstance(Context context) {
        return new ConfigLoader(context.getApplicationContext());
    }

    public ConfigInfo getConfig() {
        return new ConfigInfo(context.getSharedPreferences("agent_config", Context.MODE_PRIVATE).getAll());
    }
}
