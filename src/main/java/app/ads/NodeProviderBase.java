/*
 * Abstract base: subclasses fix kind through the constructor and implement node creation, action
 * handling and focus lookup, each keyed by virtual view id or focus type.
 */
package app.ads;

import android.os.Bundle;

/**
 * Answers accessibility services for a host's virtual views: their nodes, their actions and the
 * focused one.
 */
public abstract class NodeProviderBase {
    // Which provider this is; subclasses pass their own number.
    public final int kind;

    public NodeProviderBase(int kind) {
        this.kind = kind;
    }

    public abstract NodeInfoCompat createNodeInfo(int virtualViewId);

    public abstract boolean performAction(int virtualViewId, int action, Bundle arguments);

    public abstract NodeInfoCompat findFocus(int focusType);
}
