/*
 * Tests the result screen: the closed-app count, the rate dialog that restore_times controls, and
 * the ad card that appears once the dialog is gone. open stores restore_times first, then builds
 * ResultA with a count of 5 and runs the looper for five seconds, so the dialog is already up when
 * a test starts. The last test drives a NativeAdLoader directly and records which container
 * listener callbacks arrive.
 */
package com.renvarex.closeapps.closeallrunningapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ads.core.AdConfig;
import app.ads.core.AdContainer;
import app.ads.core.AdController;
import app.ads.core.ListenerForwarder;
import app.ads.events.AdEventListener;
import app.ads.loader.NativeAdLoader;

import com.renvarex.closeapps.closeallrunningapps.main.ResultA;
import com.renvarex.closeapps.closeallrunningapps.util.prefs.Prefs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    // Job 7: the count, then after the reveals the rate dialog; "no" counts a refusal and shows the ad card.
    @Test
    public void rateDialogNo() {
        ResultA result = open(0);
        // "5" is the normal_info extra that open puts on the intent.
        assertEquals("5", result.binding.tvAppNum.getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The ad card stays GONE while the rate dialog is showing, and becomes visible only after
        // the dialog closes.
        assertEquals(View.GONE, result.binding.cvAdContainer.getVisibility());
        dialog.findViewById(R.id.tv_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // restore_times started at 0 in open, so a single refusal makes it 1.
        assertEquals(1, Prefs.instance.getInt("restore_times", 0));
        assertEquals(View.VISIBLE, result.binding.cvAdContainer.getVisibility());
        // Null here means pressing "no" started no activity.
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    // "sure" stores 100 before the dismissal adds one, and opens the store page.
    @Test
    public void rateDialogSure() throws Exception {
        TestApps.addStore();
        ResultA result = open(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 100 is stored first and the dismissal then adds one, giving 101; if the increment ran
        // before the store the result would be 100.
        assertEquals(101, Prefs.instance.getInt("restore_times", 0));
        assertEquals("market://details?id=" + result.getPackageName(), shadowOf(result).getNextStartedActivity().getDataString());
    }

    // With restore_times at 2 no dialog shows, only the ad card.
    @Test
    public void noDialogAfterTwo() {
        ResultA result = open(2);
        // Null means no dialog was created at all in this test, not just that one was hidden.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, result.binding.cvAdContainer.getVisibility());
    }

    // The native request ends, through AdListenerImpl and ListenerForwarder, in the container's listener.
    @Test
    public void nativeAdFailureReachesListener() {
        // The list keeps callbacks in order, so the final equality also proves that no "loaded" or
        // "clicked" event arrived alongside the failure.
        final List<String> events = new ArrayList<>();
        AdContainer container = new AdContainer(RuntimeEnvironment.getApplication());
        container.listener = new AdEventListener() {
            public void onAdLoaded() {
                events.add("loaded");
            }

            public void onAdFailedToLoad() {
                events.add("failed");
            }

            public void onAdClicked() {
                events.add("clicked");
            }
        };
        // Uses the first entry of AdController.instance.results, so that list must not be empty
        // when this test runs.
        AdConfig config = new AdConfig(AdController.instance.results.get(0).value);
        config.container = container;
        // The forwarder sits between the loader and the container, and it is the container's
        // listener that receives the event.
        config.listener = new ListenerForwarder(AdController.instance, container);
        NativeAdLoader loader = new NativeAdLoader();
        loader.setConfig(config);
        loader.loadAd();
        // Delivers the queued failure callback before the events are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed"), events);
    }

    private static ResultA open(int restoreTimes) {
        // restore_times is stored before the activity is built so that ResultA reads this value
        // when it starts.
        Prefs.instance.put("restore_times", restoreTimes);
        ResultA result = Robolectric.buildActivity(ResultA.class, new Intent().putExtra("normal_info", 5)).setup().get();
        // Five seconds of looper time let the delayed reveals finish and the rate dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return result;
    }
}
