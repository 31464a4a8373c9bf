/*
 * Tests the white list screen: it reads the stored white list, shows the installed entries sorted,
 * opens AppInfoA for a row and drops the app when a RESULT_OK comes back. The stored string is
 * rewritten with only that package removed.
 */
package com.renvarex.closeapps.closeallrunningapps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.renvarex.closeapps.closeallrunningapps.TestApps;
import com.renvarex.closeapps.closeallrunningapps.util.prefs.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class WhiteListTest {

    // Job 8: stored white list listed sorted, a row opens AppInfoA, its result drops the app.
    @Test
    public void listsOpensAndRemoves() throws Exception {
        TestApps.install("com.b.two", 0, true, true);
        TestApps.install("com.a.one", 0, true, true);
        // gone.app.x and abc are not installed, so they are never shown, yet they must survive in
        // the stored value.
        Prefs.instance.put("while_list", "com.b.two##==##gone.app.x##==##abc##==##com.a.one");
        WhiteListA a = Robolectric.buildActivity(WhiteListA.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // com.a.one is stored last but comes first because the list is sorted.
        assertEquals("com.a.one", a.adapter.items.get(0).packageName);
        // Only the two installed packages get rows.
        assertEquals(2, a.binding.rlvApps.getChildCount());

        a.binding.rlvApps.getChildAt(0).performClick();
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AppInfoA.class.getName(), started.intent.getComponent().getClassName());
        // while_list true tells AppInfoA to offer removal instead of adding.
        assertTrue(started.intent.getBooleanExtra("while_list", false));
        PackageInfo info = started.intent.getParcelableExtra("normal_info");
        assertEquals("com.a.one", info.packageName);

        Intent data = new Intent().putExtra("pkg_name", "com.a.one");
        // A cancelled result changes nothing, even when pkg_name is present.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, data);
        assertEquals(2, a.adapter.items.size());
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, data);
        assertEquals(1, a.adapter.items.size());
        assertEquals("com.b.two", a.adapter.items.get(0).packageName);
        // Only com.a.one is removed; the other entries, including the uninstalled ones, keep their
        // stored order.
        assertEquals("com.b.two##==##gone.app.x##==##abc", Prefs.instance.getString("while_list", ""));
    }
}
