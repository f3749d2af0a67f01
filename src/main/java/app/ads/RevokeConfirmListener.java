/*
 * Ties the OK button of the revoked-premium dialog to the PremiumManager held here. The dialog is
 * closed first and the premium menu item is then refreshed, so its not-premium state shows once
 * the dialog is gone.
 */
package app.ads;

import android.content.DialogInterface;

/**
 * OK on the revoked-premium dialog: closes it and shows the premium menu item as not premium.
 */
public class RevokeConfirmListener implements DialogInterface.OnClickListener {
    private final PremiumManager manager;

    public RevokeConfirmListener(PremiumManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        manager.updatePremiumMenuItem();
    }
}
