/*
 * Holds one reusable click listener that dismisses whichever dialog it is attached to.
 */
package app.ads;

import android.content.DialogInterface;

/**
 * Shared dialog button listeners.
 */
public final class DialogListeners {
    public static final DialogInterface.OnClickListener DISMISS = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The button index which is ignored; every button closes the dialog.
            dialog.dismiss();
        }
    };

    /**
     * Private so the class only serves its static field.
     */
    private DialogListeners() {
    }
}
