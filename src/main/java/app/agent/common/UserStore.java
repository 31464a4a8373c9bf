package app.agent.common;

import android.content.Context;

/**
 * Names the preferences the signed-in account is stored in: "mobclick_agent_user_" + prefsSuffix.
 */
public class UserStore {
    private static UserStore instance;

    /** The application context the preferences are read from */
    public static Context appContext;

    /** The app's package name */
    public static String prefsSuffix;

    public static synchronized UserStore getInstance(Context context) {
        appContext = context.getApplicationContext();
        prefsSuffix = context.getPackageName();
        if (instance == null) {
            instance = new UserStore();
        }
        return instance;
    }
}
