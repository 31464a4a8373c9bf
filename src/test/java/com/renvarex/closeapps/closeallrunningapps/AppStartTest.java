/*
 * Starts the app as a launcher would and checks the first screens in order. Robolectric creates
 * the manifest's application before the test body runs; the test resolves the launch intent,
 * builds that activity, and advances the main looper on a fake clock. After 3 seconds it prints
 * every visible text on the splash screen, and after 2 more it expects HelpA to be started and the
 * splash to be finishing.
 */
package com.renvarex.closeapps.closeallrunningapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.core.AdController;

import com.renvarex.closeapps.closeallrunningapps.main.HelpA;
import com.renvarex.closeapps.closeallrunningapps.main.SplashA;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 1, and the README's start command: the host creates the manifest's application and opens
 * its launcher activity; the texts that first screen shows are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startOpensSplashThenHelp() throws Exception {
        CloseAppsApp app = (CloseAppsApp) RuntimeEnvironment.getApplication();
        // The application's onCreate has already run, and two results are expected in the ad
        // controller by now.
        assertEquals(2, AdController.instance.results.size());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        // The class comes from the launch intent, so the test follows whichever activity the
        // manifest marks as launcher.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Activity splash = controller.get();
        assertTrue(splash instanceof SplashA);
        // One activity has been set up, so the counter stands at 1.
        assertEquals(1, app.counter);

        // Runs the main-looper tasks that fall due within 3 seconds of fake time; no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("First screen (" + splash.getClass().getSimpleName() + ") shows:");
        printTexts(splash.getWindow().getDecorView());

        // This reaches 5 seconds in all since launch, when the splash is expected to hand over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HelpA.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Walks the view tree depth first; isShown also requires every ancestor to be visible, so
     * texts inside hidden containers are skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
