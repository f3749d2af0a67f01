/*
 * Click handler for the promo dialog's apply button. It holds the manager and both dialogs; parent
 * is null when the promo wasn't opened over another dialog.
 */
package app.ads;

import android.view.View;

/**
 * Takes up the offer: closes the promo dialog and the dialog it was opened from, if any, and opens
 * the premium dialog.
 */
public class PromoApplyListener implements View.OnClickListener {
    private final PremiumManager manager;
    private final PremiumDialog dialog;
    private final PremiumDialog parent;

    public PromoApplyListener(PremiumManager manager, PremiumDialog dialog, PremiumDialog parent) {
        this.manager = manager;
        this.dialog = dialog;
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // Both dialogs are dismissed first, so neither stays behind the new premium dialog.
        dialog.dismiss();
        if (parent != null) parent.dismiss();
        manager.showPremiumDialog();
    }
}
