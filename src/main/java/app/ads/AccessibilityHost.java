/*
 * Tracks which virtual view inside one host View holds accessibility focus and which holds
 * keyboard focus, and reports each change to accessibility services as an event. focus and
 * clearFocus keep keyboardFocusedId, and clearAccessibilityFocus keeps accessibilityFocusedId. All
 * three announce through sendEvent, which builds an event with the virtual view as its source and
 * hands it to the host's parent. Integer.MIN_VALUE is the marker for no holder in both fields.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/**
 * A view that draws virtual views of its own. It keeps which virtual view holds accessibility focus
 * and which holds keyboard focus (Integer.MIN_VALUE for none) and announces their changes;
 * subclasses give the nodes and perform the other actions.
 */
public abstract class AccessibilityHost {
    public final View view;
    public final AccessibilityManager accessibilityManager;
    public int accessibilityFocusedId = Integer.MIN_VALUE;
    public int keyboardFocusedId = Integer.MIN_VALUE;

    public AccessibilityHost(View view) {
        this.view = view;
        this.accessibilityManager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * The node describing the virtual view.
     */
    public abstract NodeInfoCompat getVirtualNode(int virtualViewId);

    /**
     * Performs an action other than focus changes on the virtual view.
     */
    public abstract boolean performCustomAction(int virtualViewId, int action, Bundle arguments);

    /**
     * Gives keyboard focus to the virtual view, taking it from the one holding it; false when the
     * host cannot take focus or the view already has it.
     */
    public boolean focus(int virtualViewId) {
        // The host view must hold focus itself. If it is not focused and refuses requestFocus, no
        // virtual view can take keyboard focus.
        if (!view.isFocused() && !view.requestFocus()) {
            return false;
        }
        // Returns before changing anything, so the current holder is neither cleared nor announced
        // again.
        if (keyboardFocusedId == virtualViewId) {
            return false;
        }
        // The old holder is cleared first, so its loss event goes out before the new view's gain
        // event.
        if (keyboardFocusedId != Integer.MIN_VALUE) {
            clearFocus(keyboardFocusedId);
        }
        keyboardFocusedId = virtualViewId;
        sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    /**
     * Takes keyboard focus from the virtual view; false when it does not hold it.
     */
    public boolean clearFocus(int virtualViewId) {
        if (keyboardFocusedId != virtualViewId) {
            return false;
        }
        keyboardFocusedId = Integer.MIN_VALUE;
        // Loss is announced with the same TYPE_VIEW_FOCUSED type as gain; the source id tells
        // which virtual view changed.
        sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    /**
     * Takes accessibility focus from the virtual view; false when it does not hold it.
     */
    public boolean clearAccessibilityFocus(int virtualViewId) {
        if (accessibilityFocusedId != virtualViewId) {
            return false;
        }
        accessibilityFocusedId = Integer.MIN_VALUE;
        // Redraws the host, which draws its virtual views, so the cleared focus shows.
        view.invalidate();
        sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
        return true;
    }

    /**
     * Sends an event of the given type from the virtual view through the host's parent; false when
     * accessibility is off or the host is not attached to a parent.
     */
    public boolean sendEvent(int virtualViewId, int eventType) {
        ViewParent parent = view.getParent();
        // No event is built when no accessibility service is enabled or the view is detached;
        // callers then get false.
        if (!accessibilityManager.isEnabled() || parent == null) {
            return false;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        // Passing the virtual id makes the event name that virtual view as its source, not the
        // host.
        event.setSource(view, virtualViewId);
        event.setPackageName(view.getContext().getPackageName());
        // The result is whatever the parent returns for the request.
        return parent.requestSendAccessibilityEvent(view, event);
    }
}
