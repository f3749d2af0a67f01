/*
 * Drives ExploreNodeProvider against an anonymous AccessibilityHost to check how nodes and actions
 * are routed. Node info for a virtual id comes from the host's getVirtualNode. Focus and
 * clear-focus actions are resolved by the provider using focus state kept on the host. Any other
 * action on a virtual id goes to performCustomAction, while id -1 acts on the host view itself.
 * Accessibility focus also requires the AccessibilityManager to report both enabled and touch
 * exploration.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreNodeProviderTest {

    @Test
    public void routesFocusActionsToTheHostAndHostActionsToTheView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        view.setFocusableInTouchMode(true);
        activity.setContentView(view);
        List<String> custom = new ArrayList<>();
        // Every node is labelled "item <id>", so findFocus results can be identified by their
        // text.
        AccessibilityHost host = new AccessibilityHost(view) {
            public NodeInfoCompat getVirtualNode(int id) {
                AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(view, id);
                info.setText("item " + id);
                return new NodeInfoCompat(info);
            }

            // Logs each action that reaches the host as "id:action" and reports it handled.
            public boolean performCustomAction(int id, int action, Bundle arguments) {
                custom.add(id + ":" + action);
                return true;
            }
        };
        ExploreNodeProvider provider = new ExploreNodeProvider(host);
        // createNodeInfo takes its node from getVirtualNode for the same id.
        assertEquals("item 4", provider.createNodeInfo(4).info.getText().toString());

        // Keyboard focus: taken, reported by findFocus, cleared.
        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_FOCUS, null));
        assertEquals("item 1", provider.findFocus(AccessibilityNodeInfo.FOCUS_INPUT).info.getText().toString());
        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLEAR_FOCUS, null));
        // A second clear on the same id returns false because nothing is focused any more, and
        // findFocus then returns null.
        assertFalse(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLEAR_FOCUS, null));
        assertNull(provider.findFocus(AccessibilityNodeInfo.FOCUS_INPUT));

        // Accessibility focus needs touch exploration, is taken once and then moves.
        AccessibilityManager manager = host.accessibilityManager;
        shadowOf(manager).setEnabled(true);
        // Enabled alone is not enough: accessibility focus is refused until touch exploration is
        // also on.
        assertFalse(provider.performAction(2, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null));
        shadowOf(manager).setTouchExplorationEnabled(true);
        assertTrue(provider.performAction(2, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null));
        // Re-focusing the already focused id returns false, while focusing id 3 succeeds and moves
        // the focus, which is stored in host.accessibilityFocusedId.
        assertFalse(provider.performAction(2, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null));
        assertTrue(provider.performAction(3, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null));
        assertEquals(3, host.accessibilityFocusedId);
        assertEquals("item 3", provider.findFocus(AccessibilityNodeInfo.FOCUS_ACCESSIBILITY).info.getText().toString());
        // Clearing accessibility focus succeeds only for the id that currently holds it.
        assertFalse(provider.performAction(2, AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null));
        assertTrue(provider.performAction(3, AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null));
        assertNull(provider.findFocus(AccessibilityNodeInfo.FOCUS_ACCESSIBILITY));

        // Other actions go to the host, and id -1 to the view itself.
        assertTrue(provider.performAction(5, AccessibilityNodeInfo.ACTION_CLICK, null));
        // ACTION_CLICK on virtual id 5 is not a focus action, so it reaches performCustomAction
        // exactly once.
        assertEquals(List.of("5:" + AccessibilityNodeInfo.ACTION_CLICK), custom);
        boolean[] clicked = {false};
        view.setOnClickListener(v -> clicked[0] = true);
        // For id -1 the click is performed on the view itself, which fires its listener.
        assertTrue(provider.performAction(-1, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertTrue(clicked[0]);
    }
}
