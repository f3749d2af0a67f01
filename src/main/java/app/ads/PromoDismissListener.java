/*
 * Closes only the promo dialog; the manager, parent and source passed to the constructor aren't
 * kept.
 */
package app.ads;

import android.view.View;

/**
 * Closes the promo dialog; the dialog it was opened from stays.
 */
public class PromoDismissListener implements View.OnClickListener {
    private final PremiumDialog dialog;

    public PromoDismissListener(PremiumManager manager, PremiumDialog parent, PremiumDialog dialog, String source) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
