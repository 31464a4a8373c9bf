/*
 * Checks HelpA's start button on a fake main-looper clock. clickStart takes the child at index 2
 * of the layout root as that button. Without extras, MainA must start after 100 ms but not at 50
 * ms, and HelpA must finish; with "back" set, HelpA must finish without starting anything.
 */
package com.renvarex.closeapps.closeallrunningapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.renvarex.closeapps.closeallrunningapps.main.HelpA;
import com.renvarex.closeapps.closeallrunningapps.main.MainA;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    // Job 2: start opens MainA 100 ms after the ad callback and finishes HelpA.
    @Test
    public void startOpensMain() {
        HelpA help = Robolectric.buildActivity(HelpA.class).setup().get();
        clickStart(help);
        // 50 ms is before the 100 ms delay, so nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertNull(shadowOf(help).getNextStartedActivity());
        // 50 plus 60 makes 110 ms, past the 100 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        assertEquals(MainA.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        assertTrue(help.isFinishing());
    }

    // Opened with "back"=true, start returns to the caller instead of opening MainA.
    @Test
    public void startWithBackReturns() {
        // The "back" extra set to true takes the path that returns to the caller.
        HelpA help = Robolectric.buildActivity(HelpA.class, new Intent().putExtra("back", true)).setup().get();
        clickStart(help);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(help.isFinishing());
        assertNull(shadowOf(help).getNextStartedActivity());
    }

    private static void clickStart(HelpA help) {
        // Finds the button by its position under the layout root, so reordering the layout's
        // children breaks these tests.
        ViewGroup root = (ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(2).performClick();
    }
}
