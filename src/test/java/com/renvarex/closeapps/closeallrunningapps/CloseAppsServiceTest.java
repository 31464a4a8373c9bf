/*
 * Drives CloseAppsService with window-state events from the settings package and checks its
 * clicks, its global back actions, and the shared CloseState.pending flag. Each send builds a
 * source node whose one child is a clickable, enabled button with the given view id. ShadowNode
 * makes findAccessibilityNodeInfosByViewId search those children. The tests also read the service
 * fields needsBackAction and clickAttempts to follow the run from the details screen to the
 * confirm dialog.
 */
package com.renvarex.closeapps.closeallrunningapps;

import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK;
import static android.view.accessibility.AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
import static android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.main.common.base.utils.settings.SettingsLocations;
import com.renvarex.closeapps.closeallrunningapps.util.state.CloseState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CloseAppsServiceTest.ShadowNode.class)
public class CloseAppsServiceTest {

    /** Finds children by view id, which Robolectric's node shadow does not. */
    @Implements(AccessibilityNodeInfo.class)
    public static class ShadowNode extends ShadowAccessibilityNodeInfo {
        /**
         * Searches only the node's direct children, which is enough for the one-level trees built
         * by send.
         */
        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String id) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (id.equals(getChild(i).getViewIdResourceName())) found.add(getChild(i));
            }
            return found;
        }
    }

    private static final String SETTINGS = "com.android.settings";
    /**
     * The first entry of each SettingsLocations list is used, so these tests follow whatever those
     * lists hold.
     */
    private static final String DETAILS = SettingsLocations.detailsClassNames.get(0);
    private static final String DIALOG = SettingsLocations.dialogClassNames.get(0);
    private static final String STOP = SettingsLocations.detailsButtonIds.get(0);
    private static final String OK = SettingsLocations.dialogButtonIds.get(0);

    private CloseAppsService service;
    private AccessibilityNodeInfo button;

    @Before
    public void setUp() {
        // CloseState is a shared singleton, so each test sets the run as pending before the
        // service is created.
        CloseState.getInstance().pending = true;
        service = Robolectric.setupService(CloseAppsService.class);
    }

    private void send(String pkg, String cls, String buttonId) {
        AccessibilityNodeInfo source = AccessibilityNodeInfo.obtain();
        // Replaced on every send, so clicked() only ever looks at the latest button.
        button = AccessibilityNodeInfo.obtain();
        button.setViewIdResourceName(buttonId);
        button.setClickable(true);
        button.setEnabled(true);
        shadowOf(source).addChild(button);
        AccessibilityEvent event = AccessibilityEvent.obtain(TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(cls);
        // The service reaches the button through this source node.
        shadowOf(event).setSourceNode(source);
        service.onAccessibilityEvent(event);
    }

    private boolean clicked() {
        // True only when exactly one click, and no other action, was performed on the button.
        return shadowOf(button).getPerformedActions().equals(Collections.singletonList(ACTION_CLICK));
    }

    private List<Integer> backs(int n) {
        return Collections.nCopies(n, GLOBAL_ACTION_BACK);
    }

    // Job 6: the stop button on the details screen, then the dialog's confirm button.
    @Test
    public void clicksStopThenConfirm() {
        send(SETTINGS, DETAILS, STOP);
        assertTrue(clicked());
        send(SETTINGS, DIALOG, OK);
        assertTrue(clicked());
        // A full stop-and-confirm sequence needs no back action.
        assertEquals(backs(0), shadowOf(service).getGlobalActionsPerformed());
        assertTrue(CloseState.getInstance().pending);
    }

    // Nothing happens without a pending run or for windows of other packages.
    @Test
    public void ignoresEventsWithoutRunOrFromOtherPackages() {
        CloseState.getInstance().pending = false;
        send(SETTINGS, DETAILS, STOP);
        assertFalse(clicked());
        CloseState.getInstance().pending = true;
        send("com.other.app", DETAILS, STOP);
        assertFalse(clicked());
        assertEquals(backs(0), shadowOf(service).getGlobalActionsPerformed());
    }

    // No stop button, or a dialog without a details click, goes back and keeps the run.
    @Test
    public void goesBackWithoutButtonOrDetailsClick() {
        send(SETTINGS, DETAILS, "other:id/none");
        // A details screen without the stop button makes the service go back once.
        assertEquals(backs(1), shadowOf(service).getGlobalActionsPerformed());
        // No stop click came before this dialog, so it is not confirmed; the service goes back a
        // second time and the run stays pending.
        send(SETTINGS, DIALOG, OK);
        assertFalse(clicked());
        assertEquals(backs(2), shadowOf(service).getGlobalActionsPerformed());
        assertTrue(CloseState.getInstance().pending);
        assertFalse(service.needsBackAction);
    }

    // A dialog without a button goes back; the next settings event ends the run.
    @Test
    public void dialogWithoutButtonEndsRunOnNextEvent() {
        send(SETTINGS, DETAILS, STOP);
        send(SETTINGS, DIALOG, "other:id/none");
        // The flag set after a dialog with no button to click.
        assertTrue(service.needsBackAction);
        assertEquals(backs(1), shadowOf(service).getGlobalActionsPerformed());
        // The next settings event clears the flag and ends the run without a click, with one more
        // back, two in all.
        send(SETTINGS, DETAILS, STOP);
        assertFalse(clicked());
        assertFalse(CloseState.getInstance().pending);
        assertFalse(service.needsBackAction);
        assertEquals(backs(2), shadowOf(service).getGlobalActionsPerformed());
    }

    // After five dialog clicks the next event goes back once and is still handled.
    @Test
    public void fiveClicksGoBackOnceAndHandleEvent() {
        for (int i = 0; i < 5; i++) {
            send(SETTINGS, DETAILS, STOP);
            send(SETTINGS, DIALOG, OK);
        }
        // Each confirmed dialog adds one to the count, giving 5.
        assertEquals(5, service.clickAttempts);
        // The sixth event goes back once and resets the count to 0, but its stop button is still
        // clicked.
        send(SETTINGS, DETAILS, STOP);
        assertTrue(clicked());
        assertEquals(0, service.clickAttempts);
        assertEquals(backs(1), shadowOf(service).getGlobalActionsPerformed());
    }
}
