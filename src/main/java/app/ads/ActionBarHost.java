/*
 * Pairs a window callback with a toolbar object; both fields can be replaced after construction.
 */
package app.ads;

import android.view.Window;

/**
 * An action bar drawn by a toolbar: the window callback that hears of its menu, and the toolbar's
 * holder.
 */
public class ActionBarHost {
    public Window.Callback windowCallback;
    public Object decorToolbar;

    public ActionBarHost(Window.Callback windowCallback, Object decorToolbar) {
        this.windowCallback = windowCallback;
        this.decorToolbar = decorToolbar;
    }
}
