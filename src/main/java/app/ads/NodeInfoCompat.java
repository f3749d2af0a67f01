/*
 * Immutable wrapper that keeps the one AccessibilityNodeInfo reference passed in.
 */
package app.ads;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Holds one accessibility node.
 */
public class NodeInfoCompat {
    public final AccessibilityNodeInfo info;

    public NodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
