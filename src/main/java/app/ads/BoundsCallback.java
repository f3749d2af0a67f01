/*
 * Gives a visibility check the children, each child's top and bottom including margins, and the
 * bounds of the parent's usable vertical range.
 */
package app.ads;

import android.view.View;

/**
 * The vertical bounds of a layout's children and of the parent's space, for checking which
 * children are visible.
 */
public interface BoundsCallback {
    View getChildAt(int index);

    /**
     * Where the parent's space starts: its top padding.
     */
    int getEndAfterPadding();

    /**
     * Where the parent's space ends: its height less its bottom padding.
     */
    int getTotalSpace();

    int getTopWithMargin(View view);

    int getBottomWithMargin(View view);
}
