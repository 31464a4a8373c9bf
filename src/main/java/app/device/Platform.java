package app.device;

/**
 * The platform the app runs on.
 */
public enum Platform {
    ANDROID
}
