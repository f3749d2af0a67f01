/*
 * Holds a Toolbar in a single final field.
 */
package app.ads;

import androidx.appcompat.widget.Toolbar;

/**
 * Holds the toolbar that serves as an action bar.
 */
public class ToolbarHolder {
    public final Toolbar toolbar;

    public ToolbarHolder(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
