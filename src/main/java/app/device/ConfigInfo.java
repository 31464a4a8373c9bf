package app.device;

import java.util.Map;

/**
 * The config the app has stored, as key/value pairs.
 */
public class ConfigInfo {

    public Map<String, ?> values;

    public ConfigInfo(Map<String, ?> values) {
        this.values = values;
    }
}
