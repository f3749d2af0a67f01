/*
 * Click listener that dismisses the PremiumDialog it was built with, whichever view was clicked.
 */
package app.ads;

import android.view.View;

/**
 * Closes the dialog.
 */
public class DismissClickListener implements View.OnClickListener {
    private final PremiumDialog dialog;

    public DismissClickListener(PremiumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
