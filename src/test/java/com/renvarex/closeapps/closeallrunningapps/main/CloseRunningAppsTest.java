/*
 * Tests the running-apps screen: which installed apps it lists, the toggle that adds system apps,
 * and closing all of them. Setup runs AsyncTask work inline and resets the shared CloseState
 * singleton, because one test leaves its pending flag changed. Closing checks the accessibility
 * settings first; when the service is enabled, it opens each app's details settings in turn,
 * moving to the next on each resume, and then starts ResultA with the number closed. The
 * controller from open is kept so tests can pause and resume the same activity.
 */
package com.renvarex.closeapps.closeallrunningapps.main;

import static android.content.pm.ApplicationInfo.FLAG_STOPPED;
import static android.content.pm.ApplicationInfo.FLAG_SYSTEM;
import static android.content.pm.ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
import static com.renvarex.closeapps.closeallrunningapps.TestApps.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import com.renvarex.closeapps.closeallrunningapps.R;
import com.renvarex.closeapps.closeallrunningapps.util.prefs.Prefs;
import com.renvarex.closeapps.closeallrunningapps.util.state.CloseState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 4 and 5: the running-apps list and closing them all.
 */
@RunWith(RobolectricTestRunner.class)
public class CloseRunningAppsTest {

    /**
     * Flattened "package/class" name of this app's accessibility service, in the form stored in
     * ENABLED_ACCESSIBILITY_SERVICES.
     */
    private static final String SERVICE = "com.renvarex.closeapps.closeallrunningapps/"
            + "com.renvarex.closeapps.closeallrunningapps.CloseAppsService";
    private ActivityController<CloseRunningAppsA> controller;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // CloseState is a process-wide singleton, so a pending flag left by one test would carry
        // into the next.
        CloseState.getInstance().pending = false;
    }

    private CloseRunningAppsA open() {
        controller = Robolectric.buildActivity(CloseRunningAppsA.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> shown(CloseRunningAppsA a) {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : a.runningApps) {
            names.add(info.packageName);
        }
        // The count view must always equal the list size, so every call to shown checks both.
        assertEquals(String.valueOf(names.size()), a.binding.countView.getText().toString());
        return names;
    }

    private static void access(int on, String services) {
        ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
        // Writes the same secure settings that the screen reads to decide whether the service is
        // on.
        Settings.Secure.putInt(r, Settings.Secure.ACCESSIBILITY_ENABLED, on);
        Settings.Secure.putString(r, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, services);
    }

    // Job 4: sorted user apps minus the white list; a row opens AppInfoA, whose result drops the app.
    @Test
    public void listsAppsOpensInfoAndDropsResult() throws Exception {
        install("b.user", 0, true, true);
        install("a.user", 0, true, true);
        install("c.white", 0, true, true);
        // "x.y" is not installed and only c.white is left out of the list.
        Prefs.instance.put("while_list", "x.y##==##c.white");
        CloseRunningAppsA a = open();
        assertEquals(Arrays.asList("a.user", "b.user"), shown(a));
        assertEquals(2, a.binding.recyclerView.getAdapter().getItemCount());

        // Row 0 is a.user because the list is sorted.
        a.binding.recyclerView.getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // Request code 0 is the code under which the returned result is handled.
        assertEquals(0, started.requestCode);
        assertEquals(AppInfoA.class.getName(), started.intent.getComponent().getClassName());
        PackageInfo info = started.intent.getParcelableExtra("normal_info");
        assertEquals("a.user", info.packageName);
        assertFalse(started.intent.getBooleanExtra("while_list", true));
        // need_refresh true means AppInfoA returns a result after the white list changes, which is
        // what removes the row.
        assertTrue(started.intent.getBooleanExtra("need_refresh", false));

        // RESULT_OK with pkg_name a.user drops that app from the list and the count falls to 1.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("pkg_name", "a.user"));
        assertEquals(Arrays.asList("b.user"), shown(a));
    }

    // The filter leaves out disabled, stopped, system, updated system, unlaunchable apps and this app.
    @Test
    public void listLeavesOutAppsThatAreNotRunningUserApps() throws Exception {
        install("k.keep", 0, true, true);
        // Each installed app differs from k.keep in just one property, so each exclusion rule is
        // tested on its own.
        install("d.off", 0, false, true);
        install("s.stop", FLAG_STOPPED, true, true);
        install("y.sys", FLAG_SYSTEM, true, true);
        install("u.upd", FLAG_UPDATED_SYSTEM_APP, true, true);
        install("n.none", 0, true, false);
        assertEquals(Arrays.asList("k.keep"), shown(open()));
    }

    // The toggle adds enabled running system apps except "com."/"org." names and the ignore list.
    @Test
    public void toggleAddsOnlyAllowedSystemApps() throws Exception {
        install("k.keep", 0, true, true);
        // System apps need no launcher activity to be added by the toggle.
        install("sysx", FLAG_SYSTEM, true, false);
        install("com.sys", FLAG_SYSTEM, true, false);
        // Carries only FLAG_UPDATED_SYSTEM_APP, and the "org." prefix excludes it.
        install("org.sys", FLAG_UPDATED_SYSTEM_APP, true, false);
        install("stop.sys", FLAG_SYSTEM | FLAG_STOPPED, true, false);
        install("off.sys", FLAG_SYSTEM, false, false);
        install("android", FLAG_SYSTEM, true, false);
        CloseRunningAppsA a = open();
        // Checking the toggle reloads the list; idle delivers the new result.
        a.binding.toggle.setChecked(true);
        idle();
        assertEquals(Arrays.asList("k.keep", "sysx"), shown(a));
    }

    // Job 5: the permission dialog opens accessibility settings; once enabled, each app closes in turn.
    @Test
    public void closeAllAsksForServiceThenClosesEachApp() throws Exception {
        install("b.user", 0, true, true);
        install("a.user", 0, true, true);
        CloseRunningAppsA a = open();
        // No accessibility setting is stored yet, so this press shows the permission dialog.
        a.binding.closeButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_open_settings).performClick();
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
        // The toast after opening settings uses a custom view.
        assertNotNull(ShadowToast.getLatestToast().getView());
        assertFalse(dialog.isShowing());

        // Enables the setting and lists this app's service, so the next press starts closing.
        access(1, SERVICE);
        a.binding.closeButton.performClick();
        // Apps close in list order, a.user then b.user.
        for (String pkg : new String[] {"a.user", "b.user"}) {
            assertTrue(CloseState.getInstance().pending);
            Intent details = shadowOf(a).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
            assertEquals("package:" + pkg, details.getDataString());
            // Returning from settings is simulated by pause and resume, which moves on to the next
            // app.
            controller.pause().resume();
        }
        assertFalse(CloseState.getInstance().pending);
        // The closed apps are gone from the list, so the count is "0".
        assertEquals("0", a.binding.countView.getText().toString());
        // ResultA starts only after a delay, so 800 ms of looper time must pass first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(ResultA.class.getName(), result.getComponent().getClassName());
        // 2 is the number of apps closed.
        assertEquals(2, result.getIntExtra("normal_info", -1));
        assertTrue(a.isFinishing());
    }

    // The service counts as enabled only with the setting on and this app's service listed.
    @Test
    public void accessibilityCheckNeedsSettingOnAndOwnService() throws Exception {
        install("a.user", 0, true, true);
        CloseRunningAppsA a = open();
        // Setting on, but only another service listed: the dialog still shows.
        access(1, "other/other.S");
        a.binding.closeButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Our service listed but the setting off: the dialog shows again.
        access(0, SERVICE);
        a.binding.closeButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Neither failed check started anything.
        assertNull(shadowOf(a).getNextStartedActivity());

        // Upper-casing the name and listing it first among colon-separated entries shows the match
        // ignores case and checks each entry.
        access(1, SERVICE.toUpperCase() + ":other/other.S");
        a.binding.closeButton.performClick();
        assertEquals("package:a.user", shadowOf(a).getNextStartedActivity().getDataString());
        // The latest dialog is still the one dismissed before, so false means no new dialog was
        // shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
