/*
 * Click handler for the redeem button. It installs an offerwall listener before showing the
 * offerwall, so credits earned there reach this manager.
 */
package app.ads;

import android.view.View;

import com.ironsource.mediationsdk.IronSource;

/**
 * Free premium: closes the offer and opens the offerwall, whose credits add premium days; days
 * credited to a user who isn't premium make the user premium.
 */
public class RedeemClickListener implements View.OnClickListener {
    private final PremiumManager manager;
    private final PremiumDialog dialog;

    public RedeemClickListener(PremiumManager manager, PremiumDialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        IronSource.setOfferwallListener(new OfferwallHolder((BaseActivity) manager.host.getActivity()) {
            @Override
            public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean isTotal) {
                // The base handling always runs first and its result is returned. premium is
                // granted only for a nonzero credit while the static flag says not premium;
                // otherwise the credit goes only through the base handling.
                boolean handled = super.onOfferwallAdCredited(credits, totalCredits, isTotal);
                if (credits != 0 && !PremiumManager.isPremium) manager.grantPremium();
                return handled;
            }
        });
        IronSource.showOfferwall();
    }
}
