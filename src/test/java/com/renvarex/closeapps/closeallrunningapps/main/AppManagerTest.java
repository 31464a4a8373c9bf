/*
 * Tests the app manager list and its filter dialog. setUp installs a user app, a system app and an
 * app without a launcher, then runs AsyncTask work inline and drains the main looper, so the list
 * is complete before any assertion. choose opens the filter through the menu handler and picks a
 * radio button; assertShown compares the count text and the adapter's package order.
 */
package com.renvarex.closeapps.closeallrunningapps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.RadioGroup;

import com.renvarex.closeapps.closeallrunningapps.R;
import com.renvarex.closeapps.closeallrunningapps.TestApps;
import com.renvarex.closeapps.closeallrunningapps.ui.adapter.WhiteListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    private AppManagerA a;

    @Before
    public void setUp() throws Exception {
        TestApps.install("com.user.app", 0, true, true);
        TestApps.install("com.sys.app", ApplicationInfo.FLAG_SYSTEM, true, true);
        // No launcher activity, so it must not appear in any mode.
        TestApps.install("com.hidden.app", 0, true, false);
        // Runs AsyncTask work on the calling thread so the list finishes loading within setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        a = Robolectric.buildActivity(AppManagerA.class).setup().get();
        // Delivers the results that the background work posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Job 9: all launchable apps but this one, sorted, with the count; the progress dialog closes.
    @Test
    public void listsLaunchableApps() {
        // Alphabetical order puts com.sys.app before com.user.app; com.hidden.app is missing.
        assertShown("2", "com.sys.app", "com.user.app");
        // The progress dialog field is cleared once loading ends.
        assertNull(a.progressDialog);
    }

    // The filter dialog preselects the current mode; each choice shows its list and closes the dialog.
    @Test
    public void filterDialogModes() {
        // Each step expects the previous choice to be preselected, so the order all → user →
        // system → all also tests that the mode is remembered.
        choose(R.id.rb_all_app, R.id.rb_user_app);
        assertShown("1", "com.user.app");
        choose(R.id.rb_user_app, R.id.rb_system_app);
        assertShown("1", "com.sys.app");
        choose(R.id.rb_system_app, R.id.rb_all_app);
        assertShown("2", "com.sys.app", "com.user.app");
    }

    private void choose(int preselected, int choice) {
        // Calls the menu handler directly with a fake item instead of opening the toolbar menu.
        a.onMenuItemClick(new RoboMenuItem(R.id.menu_filter));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup group = dialog.findViewById(R.id.rg_app_filter);
        assertEquals(preselected, group.getCheckedRadioButtonId());
        dialog.findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a mode closes the dialog by itself, with no confirm button.
        assertFalse(dialog.isShowing());
    }

    private void assertShown(String count, String... pkgs) {
        assertEquals(count, a.binding.countView.getText().toString());
        List<String> shown = new ArrayList<>();
        // The adapter's item list is read directly, so the check covers the shown order and not
        // just the count.
        for (PackageInfo info : ((WhiteListAdapter) a.binding.recyclerView.getAdapter()).items) {
            shown.add(info.packageName);
        }
        assertEquals(Arrays.asList(pkgs), shown);
    }
}
