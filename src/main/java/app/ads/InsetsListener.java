/*
 * Callback that receives a view and its insets and returns the insets left over.
 */
package app.ads;

import android.view.View;

/**
 * Applies window insets to a view and returns what is left.
 */
public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
