/*
 * Tests the home screen on Robolectric: the memory readout, the three navigation buttons and the
 * toolbar menu. setMemory writes a MemoryInfo into the shadow ActivityManager before each read, so
 * the numbers on screen come only from these values. Each test builds MainA through setup(), then
 * checks either view text or the next intent the shadow activity recorded.
 */
package com.renvarex.closeapps.closeallrunningapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.ViewGroup;

import com.renvarex.closeapps.closeallrunningapps.main.AppManagerA;
import com.renvarex.closeapps.closeallrunningapps.main.CloseRunningAppsA;
import com.renvarex.closeapps.closeallrunningapps.main.HelpA;
import com.renvarex.closeapps.closeallrunningapps.main.MainA;
import com.renvarex.closeapps.closeallrunningapps.main.WhiteListA;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    // Job 3: used/total memory, the truncated percentage, re-read on resume with a zero total shown as 0.
    @Test
    public void showsMemory() {
        // Total 4,000,000,000 and available 1,100,000,000 give 2,900,000,000 used, which is 72.5
        // percent; the expected "72" shows the fraction is cut off, not rounded.
        setMemory(4_000_000_000L, 1_100_000_000L);
        // The controller is kept so the same activity can be paused and resumed later in this
        // test.
        ActivityController<MainA> controller = Robolectric.buildActivity(MainA.class).setup();
        MainA home = controller.get();
        assertEquals("72", home.binding.tvPercent.getText().toString());
        // The expected text is built with the same Formatter calls, so unit names and locale
        // formatting match whatever the screen produces.
        assertEquals(Formatter.formatShortFileSize(home, 2_900_000_000L) + "/"
                + Formatter.formatShortFileSize(home, 4_000_000_000L), home.binding.tvMemory.getText().toString());
        setMemory(0, 0);
        // Only the pause/resume cycle makes the screen read memory again; without it the old "72"
        // would still be shown after the zero values are stored.
        controller.pause().resume();
        assertEquals("0", home.binding.tvPercent.getText().toString());
    }

    // The three buttons open close-apps, white list and app manager after the ad callback; no up arrow.
    @Test
    public void buttonsOpenScreens() {
        MainA home = Robolectric.buildActivity(MainA.class).setup().get();
        ViewGroup root = (ViewGroup) home.binding.tvMemory.getParent();
        Class<?>[] screens = {CloseRunningAppsA.class, WhiteListA.class, AppManagerA.class};
        for (int i = 0; i < 3; i++) {
            // Children 4, 5 and 6 of tvMemory's parent are taken to be the three buttons, in the
            // order of the screens array, so any change to the layout's child order breaks this
            // index.
            root.getChildAt(4 + i).performClick();
            // Advancing the main looper 100 ms lets the delayed callback run and start the
            // activity before the intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Masking with DISPLAY_HOME_AS_UP isolates that one bit, so the other display options do
        // not affect the check.
        assertEquals(0, home.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP);
    }

    // Menu: help opens HelpA, privacy policy a browser view, rate us this app's store page.
    @Test
    public void menuItems() throws Exception {
        // The store activity is registered before MainA is built so the rate-us market intent has
        // a handler when it is started.
        TestApps.addStore();
        MainA home = Robolectric.buildActivity(MainA.class).setup().get();
        // Runs the main-thread work queued during setup before the toolbar menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = home.binding.viewTitle.toolbar.getMenu();
        menu.performIdentifierAction(R.id.menu_help, 0);
        assertEquals(HelpA.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.menu_privacy_police, 0);
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Only the scheme of the privacy policy address is checked, not the full address.
        assertEquals("http", browser.getData().getScheme());
        menu.performIdentifierAction(R.id.menu_rate_us, 0);
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    /**
     * Replaces the memory figures that ActivityManager reports for the whole application, so the
     * values stay in force until the next call.
     */
    private static void setMemory(long total, long avail) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = avail;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }
}
