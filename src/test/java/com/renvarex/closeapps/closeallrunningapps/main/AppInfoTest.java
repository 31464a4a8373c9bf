/*
 * Tests the app detail screen for one installed package. setUp installs the package, labels it and
 * clears the stored white list. open builds AppInfoA with the package info and the two flags that
 * decide between the add and remove paths and whether the screen returns a result. click presses a
 * button found by its visible text and returns the intent it started, or null if none;
 * assertReturned checks the result that sends pkg_name back to the caller.
 */
package com.renvarex.closeapps.closeallrunningapps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;

import com.renvarex.closeapps.closeallrunningapps.R;
import com.renvarex.closeapps.closeallrunningapps.TestApps;
import com.renvarex.closeapps.closeallrunningapps.util.prefs.Prefs;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {

    private static final String PKG = "com.target.app";
    private PackageInfo info;

    @Before
    public void setUp() throws Exception {
        info = TestApps.install(PKG, 0, true, true);
        // The label is set on the PackageInfo that open places in the intent, which is why the
        // screen shows "Target".
        info.applicationInfo.nonLocalizedLabel = "Target";
        // Clears the white list so each test starts with no stored entries.
        Prefs.instance.put("while_list", "");
    }

    private AppInfoA open(boolean inList, boolean refresh) {
        Intent intent = new Intent().putExtra("normal_info", info)
                .putExtra("while_list", inList).putExtra("need_refresh", refresh);
        return Robolectric.buildActivity(AppInfoA.class, intent).setup().get();
    }

    private static Intent click(AppInfoA a, int text) {
        ArrayList<View> found = new ArrayList<>();
        // Finds views by their visible text and clicks the first match, so each button label must
        // be unique on the screen.
        a.getWindow().getDecorView().findViewsWithText(found, a.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Returns null when the click started no activity, which opensStorePage relies on.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertReturned(AppInfoA a) {
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(PKG, shadowOf(a).getResultIntent().getStringExtra("pkg_name"));
        assertTrue(a.isFinishing());
    }

    private static void addActivity(String pkg, IntentFilter filter) {
        ComponentName c = new ComponentName(pkg, pkg + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(c);
        // CATEGORY_DEFAULT is added because implicit activity intents only resolve to filters that
        // carry it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(c, filter);
    }

    // Job 10: details shown, the app-info settings and open-app buttons start their intents.
    @Test
    public void showsDetailsAndOpens() {
        AppInfoA a = open(false, false);
        assertEquals("1.0", a.binding.versionText.getText().toString());
        assertEquals("Target", a.binding.labelText.getText().toString());
        assertEquals(PKG, a.binding.packageText.getText().toString());
        assertNotNull(a.binding.iconView.getDrawable());
        Intent settings = click(a, R.string.app_info);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // A package: URI naming the target app is what the settings screen uses to pick the app.
        assertEquals("package:" + PKG, settings.getDataString());
        assertEquals(PKG + ".Main", click(a, R.string.open_app).getComponent().getClassName());
    }

    // Adding stores the app once; only with need_refresh does it return RESULT_OK with pkg_name.
    @Test
    public void addsToWhiteList() {
        AppInfoA a = open(false, false);
        click(a, R.string.add_to_white_list);
        assertEquals(PKG, Prefs.instance.getString("while_list", ""));
        // With need_refresh false the screen stays open after adding and returns no result.
        assertFalse(a.isFinishing());
        a = open(false, true);
        click(a, R.string.add_to_white_list);
        // After a second add the stored value is still the single package, so an entry is never
        // stored twice.
        assertEquals(PKG, Prefs.instance.getString("while_list", ""));
        assertReturned(a);
    }

    // Opened from the white list, the button removes the app and returns RESULT_OK with pkg_name.
    @Test
    public void removesFromWhiteList() {
        // "##==##" separates the entries in the stored white list.
        Prefs.instance.put("while_list", "other.app##==##" + PKG);
        AppInfoA a = open(true, false);
        click(a, R.string.remove_from_white_list);
        // Only the target is removed; "other.app" stays.
        assertEquals("other.app", Prefs.instance.getString("while_list", ""));
        assertReturned(a);
    }

    // Store page: the not-found toast without a store app, the market intent with one.
    @Test
    public void opensStorePage() {
        AppInfoA a = open(false, false);
        // With no market handler installed, nothing is started and a toast is shown instead.
        assertNull(click(a, R.string.google_play));
        assertEquals(a.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        addActivity("com.android.vending", filter);
        Intent store = click(a, R.string.google_play);
        assertEquals("market://details?id=" + PKG, store.getDataString());
        // The intent is aimed at the installed store package, not just left to any market handler.
        assertEquals("com.android.vending", store.getPackage());
    }

    // Uninstall starts ACTION_DELETE, or the app management settings when nothing handles it.
    @Test
    public void uninstallsWithFallback() {
        AppInfoA a = open(false, false);
        // By default Robolectric records started intents without checking for a handler, so
        // ACTION_DELETE is recorded even though no activity handles it.
        Intent delete = click(a, R.string.uninstall);
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + PKG, delete.getDataString());
        // Makes startActivity throw ActivityNotFoundException for unresolved intents, so the
        // delete intent now fails and the screen takes its fallback path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Registers the settings activity that handles the fallback intent.
        addActivity("com.android.settings", new IntentFilter("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
        assertEquals("android.settings.MANAGE_APPLICATIONS_SETTINGS", click(a, R.string.uninstall).getAction());
    }
}
