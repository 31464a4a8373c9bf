/*
 * Lifecycle callbacks keep a running count, in the app's counter field, of started activities the
 * app deems trackable, and record the wall-clock time when that count drops to zero, the moment no
 * such activity remains started. Only the start and stop callbacks do anything.
 */
package app.main.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.renvarex.closeapps.closeallrunningapps.CloseAppsApp;

/**
 * Counts the started trackable activities in the app's counter and stamps lastTimestamp when
 * the count falls to 0.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final CloseAppsApp app;

    public ActivityTracker(CloseAppsApp app) {
        this.app = app;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The same check guards both increment and decrement, so a start and a stop of one
        // activity stay paired and the count cannot drift.
        if (CloseAppsApp.isTrackableActivity(app, activity)) {
            app.counter++;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (CloseAppsApp.isTrackableActivity(app, activity)) {
            app.counter--;
            // Example: two trackable activities started gives 2; one stops gives 1 and no stamp;
            // the second stops gives 0 and lastTimestamp is set.
            if (app.counter == 0) {
                app.lastTimestamp = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
