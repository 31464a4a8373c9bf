package app.main.common.base;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps accessibility nodes so they can be recycled together.
 */
public class AccessibilityHelper {

    private final List<AccessibilityNodeInfo> nodes = new ArrayList<>();

    /**
     * Keeps the node. A node kept twice is recycled only once.
     */
    public void track(AccessibilityNodeInfo node) {
        for (AccessibilityNodeInfo kept : nodes) {
            if (kept == node) {
                return;
            }
        }
        nodes.add(node);
    }

    /**
     * Recycles the kept nodes and forgets them.
     */
    public void recycleAll() {
        for (AccessibilityNodeInfo node : nodes) {
            node.recycle();
        }
        nodes.clear();
    }
}
