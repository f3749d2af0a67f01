/*
 * Click handler for the premium dialog's promo button. It passes that dialog to showPromoDialog as
 * the parent, with the source "premium_dialog".
 */
package app.ads;

import android.view.View;

/**
 * Opens the promo dialog over the premium dialog.
 */
public class PromoClickListener implements View.OnClickListener {
    private final PremiumManager manager;
    private final PremiumDialog dialog;

    public PromoClickListener(PremiumManager manager, PremiumDialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        manager.showPromoDialog(dialog, "premium_dialog");
    }
}
