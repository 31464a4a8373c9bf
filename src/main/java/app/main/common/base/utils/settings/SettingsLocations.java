package app.main.common.base.utils.settings;

import java.util.Arrays;
import java.util.List;

/**
 * Where the stop button and its confirm dialog are found in the system settings app.
 */
public class SettingsLocations {

    /**
     * Window class names of the app details screen.
     */
    public static final List<String> detailsClassNames = Arrays.asList(
            "com.android.settings.applications.InstalledAppDetailsTop",
            "com.android.settings.SubSettings");

    /**
     * Window class names of the force stop confirm dialog.
     */
    public static final List<String> dialogClassNames = Arrays.asList(
            "android.app.AlertDialog",
            "android.support.v7.app.AlertDialog",
            "androidx.appcompat.app.AlertDialog");

    /**
     * Names of the settings app's string resources for the force stop button.
     */
    public static final List<String> detailsButtonStrings = Arrays.asList("force_stop");

    /**
     * Names of the settings app's string resources for the dialog's OK button.
     */
    public static final List<String> dialogButtonStrings = Arrays.asList("dlg_ok");

    /**
     * View ids of the force stop button.
     */
    public static final List<String> detailsButtonIds = Arrays.asList(
            "com.android.settings:id/force_stop_button",
            "com.android.settings:id/right_button");

    /**
     * View ids of the dialog's OK button.
     */
    public static final List<String> dialogButtonIds = Arrays.asList("android:id/button1");
}
