/*
 * Wraps the support ActionBar so callers use setHomeEnabled instead of calling it directly.
 */
package app.ads;

import androidx.appcompat.app.ActionBar;

/**
 * The activity's action bar.
 */
public class AppActionBar {
    public final ActionBar actionBar;

    public AppActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /**
     * Shows the home button as "up".
     */
    public void setHomeEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }
}
