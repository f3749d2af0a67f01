/*
 * Ties the cancel of the revoked-premium dialog to the PremiumManager held here. Android has
 * already closed a cancelled dialog, so the only step left is to refresh the menu item.
 */
package app.ads;

import android.content.DialogInterface;

/**
 * Back on the revoked-premium dialog: shows the premium menu item as not premium.
 */
public class RevokeCancelListener implements DialogInterface.OnCancelListener {
    private final PremiumManager manager;

    public RevokeCancelListener(PremiumManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        manager.updatePremiumMenuItem();
    }
}
